/*
 * Load-content-error view over a DealGenericList, plus a call to display a given list.
 */
package com.valvaro.deals_v2.views;

import com.valvaro.deals_v2.model.DealGenericList;
import in.garmefen.mvp.lce.LceView;

public interface DealListView extends LceView<DealGenericList> {
    void showDeals(DealGenericList items);
}
