/*
 * Load-content-error view for a sorted and filtered deal list. It replaces or appends pages of a
 * DealGenericList and reports network errors on their own path. It also receives sort options,
 * filter items and earlier filter selections.
 */
package com.valvaro.deals_v2.views;

import com.valvaro.deals_v2.model.DealFilterItem;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealSortWrapper;
import in.garmefen.mvp.lce.LceView;

import java.util.HashMap;
import java.util.List;

public interface DealSortFilterView extends LceView<DealGenericList> {
    void appendDeals(DealGenericList items);

    void showDeals(DealGenericList items);

    void showNetworkError(Throwable error);

    void onFilterSelected();

    void setSorting(DealSortWrapper data);

    void setFilterItems(List<DealFilterItem> data);

    void setOldFilterRequired(HashMap<String, Integer> data);
}
