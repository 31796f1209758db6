/*
 * Holds a deal-of-the-day feed card. Gson maps its JSON "data" object onto the nested Data class
 * through the @SerializedName keys, and the @Parcel annotations make both classes usable with
 * Parceler.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class DealOfDayFeed extends Feed {

    @SerializedName("data")
    public Data data;

    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> list = new ArrayList<>();
        if (data != null) {
            list.add(data.id);
        }
        return list;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data extends CardData{

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("deal")
        public String deal;

        /**
         * The JSON key "you_save" is read into priceSaved as an int.
         */
        @SerializedName("you_save")
        public int priceSaved;

        @SerializedName("image_urls")
        public ImageUrl imageUrl;

        @SerializedName("store_name")
        public String storeName;

        @SerializedName("offer_detail")
        public String dealDetails;

        @SerializedName("offer_title")
        public String offerTitle;

        @SerializedName("tag_name")
        public String tag;

        @SerializedName("img_base")
        public String imgBase;
    }

}
