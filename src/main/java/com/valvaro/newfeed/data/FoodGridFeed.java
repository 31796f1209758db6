/*
 * Feed card holding a grid of named items with icons and deeplinks plus offer and search links.
 * Gson maps it from JSON keys such as "cuisines" and "image", and the @Parcel annotations on it
 * and its nested classes make it parcelable.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class FoodGridFeed extends Feed {

    @Parcel
    public static class GridItem {
        @SerializedName("image") public Feed.ImageUrl icon;
        @SerializedName("deeplink") public String deeplink;
        @SerializedName("name") public String name;
    }

    @Parcel
    public static class Data extends Feed.CardData {
        @SerializedName("cuisines") public GridItem[] gridItems;
        @SerializedName("offer_deeplink") public String offerDeeplink;
        @SerializedName("search_deeplink") public String searchDeeplink;
        @SerializedName("offer_text") public String offerText;
    }

    @SerializedName("data") public Data data;

    @Override public Data getData() {
        return data;
    }

    /**
     * Reports the card's single id, data.id, as a one-element list, so data must be set before
     * this is called.
     */
    @Override public List<Integer> listIdsWithInCard() {
        return Arrays.asList(data.id);
    }
}
