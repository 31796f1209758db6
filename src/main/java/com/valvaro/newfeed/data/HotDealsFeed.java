/*
 * Models a feed card whose payload, Data, adds a deep link and an array of deals; Gson maps the
 * JSON keys data, deeplink and hot_deals onto these fields.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;
import com.valvaro.newfeed.data.HotDealsData.DealListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

@org.parceler.Parcel
public class HotDealsFeed extends Feed implements Serializable {

    @SerializedName("data")
    public Data data;

    @Override
    public Data getData() {
        return data;
    }

    /**
     * Returns a list with data.id as its only entry, or an empty list when data is null.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> list = new ArrayList<>();
        if(data != null) {
            list.add(data.id);
        }
        return list;
    }

    @org.parceler.Parcel
    public static class Data extends CardData implements Serializable {

        @SerializedName("deeplink")
        public String deepLink;

        @SerializedName("hot_deals")
        public DealListModel[] hotDeals;

    }
}
