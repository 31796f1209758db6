/*
 * Contract for the main deals landing screen. Besides the load-content-error flow for a
 * DealMainLandingModel, it receives sort options, filter items and earlier filter selections keyed
 * by string. It switches between filtered and unfiltered states, and either replaces or appends
 * deal lists.
 */
package com.valvaro.deals_v2.views;

import android.support.annotation.Nullable;

import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import com.valvaro.deals_v2.model.DealSortWrapper;
import in.garmefen.mvp.lce.LceView;

import java.util.HashMap;
import java.util.List;

public interface DealMainLandingView extends LceView<DealMainLandingModel> {
    void onFilterSelected();
    void onNoFilterSelected();

    void setSorting(DealSortWrapper data);

    void setFilterItems(List<DealFilterItem> data);

    void setOldFilterRequired(HashMap<String, Integer> data);

    @Nullable void showDeals(DealGenericList data);

    @Nullable void appendDeals(DealGenericList data);

    @Override
    void showEmpty(Throwable error);
}
