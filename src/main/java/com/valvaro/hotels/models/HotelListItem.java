/*
 * List item of type 7 that holds recent searches and turns them into HotelRow rows on demand.
 */
package com.valvaro.hotels.models;

import com.zalreto.data.RecentSearch;

import java.util.ArrayList;
import java.util.List;

public class HotelListItem extends BaseItem {

    List<RecentSearch> hotels;

    public HotelListItem(List<RecentSearch> hotels) {
        this.hotels = hotels;
    }

    /**
     * Builds a fresh list on each call, with one HotelRow per search in the same order; a null
     * hotels list throws NullPointerException.
     */
    public List<ContentItem> getItems() {
        List<ContentItem> items = new ArrayList<>();

        for (RecentSearch recentSearch : hotels)
            items.add(new HotelRow(recentSearch));

        return items;
    }

    @Override
    public int getItemType() {
        return 7;
    }
}
