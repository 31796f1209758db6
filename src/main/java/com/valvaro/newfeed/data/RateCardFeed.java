/*
 * Feed item for a rate card whose JSON keys are mapped through Gson SerializedName names and which
 * is marked with Parceler's Parcel annotation. Its single card payload is Data, and both
 * id-listing methods read the id from that payload.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class RateCardFeed extends Feed {
    @SerializedName("data")
    public Data data;

    /**
     * Returns a new list holding data.id, or an empty list when data is null. For example, data.id
     * 7 gives [7].
     */
    public List<Integer> getIds() {
        List<Integer> ids = new ArrayList<>();
        if (null != data) {
            ids.add(data.id);
        }
        return ids;
    }

    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> ids = new ArrayList<>();
        if (null != data) {
            ids.add(data.id);
        }
        return ids;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data extends Feed.CardData implements Serializable {
        @SerializedName("overlay")
        public boolean overlay;
        @SerializedName("rate_text")
        public String rateText;
        @SerializedName("primary_text")
        public String primaryText;
        @SerializedName("deeplink")
        public String deeplink;
        @SerializedName("image_urls")
        public ImageUrl imageUrl;
        @SerializedName("rating_card_id")
        public int ratingCardId;
        @SerializedName("secondary_text")
        public String secondaryText;
    }
}
