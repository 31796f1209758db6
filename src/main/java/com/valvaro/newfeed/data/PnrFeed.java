/*
 * Models a PNR feed card: a Feed subclass whose single Data payload holds source and destination
 * stations, a status and train details. Gson maps it from JSON through the @SerializedName keys,
 * and @Parcel marks it for Parceler. Both listIdsWithInCard and getData read that one Data object.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class PnrFeed extends Feed implements Serializable {

    public static final int STATUS_CODE_CONFIRM = 0;
    public static final int STATUS_CODE_WAITING_LINE = 1;
    public static final int STATUS_CODE_RAC = 2;
    public static final int STATUS_CODE_CANCELLED = 3;
    public static final int STATUS_CODE_DIVERTED = 4;

    /**
     * Filled from the JSON key "data"; it can be null, which listIdsWithInCard checks for.
     */
    @SerializedName("data")
    public Data data;

    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> mIds = new ArrayList<>();
        if (data != null) mIds.add(data.id);
        return mIds;
    }

    @Override
    public Data getData() {
        return data;
    }

    /**
     * id and the other card fields that the parcel wrappers read but this class does not declare
     * are inherited from Feed.CardData.
     */
    @Parcel
    public static class Data extends Feed.CardData implements Serializable {

        @SerializedName("des")
        public Station des;

        @SerializedName("pnr")
        public String pnr;

        @SerializedName("src")
        public Station src;

        @SerializedName("status")
        public Status status;

        @SerializedName("train_name")
        public String trainName;

        @SerializedName("travel_duration")
        public String travelDuration;

        @SerializedName("seat_status")
        public String seatStatus;

        /**
         * Filled from the JSON key call_to_action. It is a separate array from the inherited cta
         * and callToActions, and all three are parcelled independently.
         */
        @SerializedName("call_to_action")
        public Feed.CallToAction2[] callToAction;

    }

    @Parcel
    public static class Status implements Serializable {

        @SerializedName("line1")
        public String line1;

        @SerializedName("line2")
        public String line2;

        @SerializedName("line3")
        public String line3;

        /**
         * Read as a plain int; when the key is absent, Gson leaves it at 0.
         */
        @SerializedName("type")
        public int type;
    }

    @Parcel
    public static class Station implements Serializable {

        /**
         * The JSON key station_code fills _short, and station_name fills full.
         */
        @SerializedName("station_code")
        public String _short;

        @SerializedName("station_name")
        public String full;

        @SerializedName("travel_time")
        public TravelTime travelTime;

    }

    @Parcel
    public static class TravelTime implements Serializable {

        @SerializedName("date")
        public String date;

        @SerializedName("day")
        public String day;

        @SerializedName("time")
        public String time;
    }

}
