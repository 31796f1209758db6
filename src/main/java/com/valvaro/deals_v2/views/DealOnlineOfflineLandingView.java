/*
 * Load-content-error view for a DealOnlineOfflineLanding model that also shows a deal list
 * labelled with a data type string.
 */
package com.valvaro.deals_v2.views;

import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealOnlineOfflineLanding;
import in.garmefen.mvp.lce.LceView;

public interface DealOnlineOfflineLandingView extends LceView<DealOnlineOfflineLanding> {

    void showDealList(DealGenericList data, String dataType);
}
