/*
 * Holds a bus-bookings response. Gson maps the JSON keys named in SerializedName onto the fields,
 * and the Parceler @Parcel marker lets the wrapper classes move the object through an Android
 * Parcel.
 */
package com.valvaro.bus.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusBookingsData {
    @SerializedName("journeys")
    public Data data;
    @SerializedName("errFlag")
    public boolean errorFlag;
    @SerializedName("errMsg")
    public String errorMsg;

    @Parcel
    public static class JourneyDetail {
        @SerializedName("deepLink")
        public String deeplink;
        @SerializedName("isPartiallyCancelled")
        public int isPartiallyCancelled;
        @SerializedName("busName")
        public String busName;
        @SerializedName("from")
        public String from;
        @SerializedName("to")
        public String to;
        @SerializedName("ticketId")
        public String ticketId;
        @SerializedName("doj")
        public long doj;
        @SerializedName("transactionId")
        public String transactionId;
    }

    /**
     * The three lists start as null and stay null when nothing assigns them; the wrappers carry
     * that null across a Parcel as a -1 count.
     */
    @Parcel
    public static class Data {
        @SerializedName("upcoming")
        public List<JourneyDetail> upcoming = null;
        @SerializedName("completed")
        public List<JourneyDetail> completed = null;
        @SerializedName("cancelled")
        public List<JourneyDetail> cancelled = null;
    }
}
