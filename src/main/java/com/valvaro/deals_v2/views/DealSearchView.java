/*
 * Load-content-error view whose content is a list of DealMainData with mixed payload types. It
 * adds hooks to track a searched badge, show popular searches and flag whether the location is
 * valid.
 */
package com.valvaro.deals_v2.views;

import com.valvaro.deals_v2.model.DealBadge;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.model.DealSearchResultData;
import in.garmefen.mvp.lce.LceView;

import java.util.ArrayList;

public interface DealSearchView extends LceView<ArrayList<DealMainData<?>>> {
    void trackSearchResult(DealBadge searchKey);
    void showPopularSearches(DealSearchResultData model);
    void setLocationValid(boolean showResultType);
}
