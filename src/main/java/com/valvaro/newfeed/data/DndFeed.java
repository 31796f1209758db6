/*
 * Feed card holding one optional Data payload, parsed from the JSON key "data" and parcelled
 * through the Parceler @Parcel annotation.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class DndFeed extends Feed {

    @SerializedName("data")
    public Data data;

    /**
     * Returns a list holding data.id, or an empty list when data is null.
     */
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

    /**
     * Adds the phone number and the message to the inherited card fields.
     */
    @Parcel
    public static class Data extends Feed.CardData {
        @SerializedName("number")
        public String phoneNumber;

        @SerializedName("message")
        public String message;
    }
}
