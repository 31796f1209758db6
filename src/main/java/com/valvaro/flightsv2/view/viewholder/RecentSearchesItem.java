/*
 * List entry for the recent-searches block. Its view type is always 1, and its data is the same
 * list of search states passed to the constructor.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.valvaro.flightsv2.model.SearchBoxState;
import com.valvaro.flightsv2.model.ViewTypedItem;

import java.util.List;

public class RecentSearchesItem implements ViewTypedItem{
    private final String simpleName = getClass().getSimpleName();
    private final List<SearchBoxState> items;

    @Override
    public Object getData() {
        return getItems();
    }

    public RecentSearchesItem(List<SearchBoxState> items) {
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
