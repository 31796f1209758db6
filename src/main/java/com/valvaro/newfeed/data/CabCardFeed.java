/*
 * Models a cab card in the feed: Gson maps the JSON keys named in @SerializedName onto the public
 * fields, and the Parceler @Parcel annotation ties CabCardFeed and Data to the wrapper classes
 * that parcel them.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class CabCardFeed extends Feed {

    @SerializedName("data")
    public Data data;

    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> ids = new ArrayList<>();
        if (data != null) {
            ids.add(data.id);
        }
        return ids;
    }

    @Override
    public Data getData() {
        return data;
    }

    /**
     * Adds the rate and ETA column texts and the cab list to the fields inherited from CardData;
     * Serializable lets it also travel by Java serialization.
     */
    @Parcel
    public static class Data extends CardData implements Serializable {
        @SerializedName("rate_column")
        public String rateColumnText;

        /**
         * Starts as an empty list when constructed; the parcel readers overwrite it and set null
         * when the written list was null.
         */
        @SerializedName("cabs")
        public List<CabItem> cabListing = new ArrayList<>();

        @SerializedName("eta_column")
        public String etaColumnText;
    }

    /**
     * Holds one cab entry as plain strings; it must stay Serializable because the wrappers write
     * every CabItem with writeSerializable.
     */
    public static class CabItem implements Serializable {
        @SerializedName("name")
        public String name;

        @SerializedName("sub_name")
        public String subName;

        @SerializedName("price_estimate")
        public String priceEstimate;

        @SerializedName("eta")
        public String eta;

        @SerializedName("surge")
        public String surge;

        @SerializedName("cab_image")
        public String imageUrl;

        @SerializedName("type")
        public String type;
    }
}
