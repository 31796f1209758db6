/*
 * ViewTypeItem form of the recent-searches entry. It always reports view type 1 and returns the
 * list of search states it was built with as its data.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.valvaro.flightsv2.model.SearchBoxState;

import java.util.List;

public class RecentSearchesListItem implements ViewTypeItem {
    private final String simpleName = getClass().getSimpleName();
    private final List<SearchBoxState> items;

    @Override
    public Object getData() {
        return getItems();
    }

    public RecentSearchesListItem(List<SearchBoxState> items) {
        this.items = items;
    }


    @Override
    public int getViewType() {
        return 1;
    }


    public List<SearchBoxState> getItems() {
        return items;
    }
}
