/*
 * Describes a grid-style feed card whose JSON "data" object maps to Data. Data holds grid items
 * and hint text on top of the CardData fields, and each grid item holds text, an icon, an action
 * type and a deeplink.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class GridFeed extends Feed {

    @SerializedName("data")
    public Data data;

    @Override
    public List<Integer> listIdsWithInCard() {
        // Returns a one-element list holding the card's data id.
        return Arrays.asList(data.id);
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data extends CardData {
        @SerializedName("grid_items")
        public GridItem[] gridItems;

        @SerializedName("hint_text")
        public String hintText;

    }

    @Parcel
    public static class GridItem {
        @SerializedName("text")
        public String text;
        @SerializedName("icon")
        public String icon;
        @SerializedName("action_type")
        public String actionType;
        @SerializedName("deeplink")
        public String deeplink;

    }

}
