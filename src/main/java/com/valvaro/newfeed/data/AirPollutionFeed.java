package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

/**
 * Air quality card: the city's quality index with a title and a suggestion (html).
 */
@Parcel
public class AirPollutionFeed extends Feed {

    @SerializedName("data")
    public Data data;

    @Override
    public List<Integer> listIdsWithInCard() {
        final List<Integer> ids = new ArrayList<>();

        if (data != null) ids.add(data.id);

        return ids;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data extends Feed.CardData {
        @SerializedName("title")
        public String title;

        @SerializedName("quality_index")
        public int qualityIndex;

        @SerializedName("suggestion")
        public String suggestion;
    }
}
