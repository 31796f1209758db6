/*
 * Landing list entry of view type 3 that carries upcoming journeys, which Gson reads from the
 * journeys key. Its nested Data and detail types are made parcelable by Parceler.
 */
package com.valvaro.bus.models.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

public class BusLandingUpcomingJourneyItem extends BusLandingItem {

    @SerializedName("journeys")
    public Data journeys;


    @Override
    public int getViewType() {
        return 3;
    }

    @Parcel
    public static class Data {
        /**
         * Stays null when the JSON has no upcoming key, and the parcel wrapper keeps null distinct
         * from an empty list.
         */
        @SerializedName("upcoming")
        public List<UpcomingJourneyDetail> upcoming = null;
    }

    @Parcel
    public static class UpcomingJourneyDetail {
        @SerializedName("deepLink")
        public String deeplink;

        @SerializedName("busName")
        public String busName;

        @SerializedName("from")
        public String from;

        @SerializedName("to")
        public String to;

        @SerializedName("doj")
        public long doj;

        @SerializedName("transactionId")
        public String transactionId;

        @SerializedName("ticketId")
        public String ticketId;
    }
}
