/*
 * Models a new-style cab scanner entry that Gson fills from JSON and Parceler can flatten into a
 * Parcel. The outer object carries a Data payload. That payload refers to a CabData.CabScanner and
 * to optional Time and RemainingTime parts.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CabScanner extends CabBase {

    /**
     * The tag string for this entry type; nothing in this class compares against it.
     */
    public static final String TYPE = "new_cab_scanner";

    @SerializedName("data")
    public Data data;

    @Parcel
    public static class Data {
        @SerializedName("content")
        public String content;
        @SerializedName("cta_text")
        public String ctaText;
        /**
         * Named id in Java but mapped to the booking_id key in the JSON.
         */
        @SerializedName("booking_id")
        public int id;
        @SerializedName("cab_scanner")
        public CabData.CabScanner scanner;
        @SerializedName("cab_type")
        public String subType;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
        /**
         * These have no SerializedName, so Gson matches them on their Java field names.
         */
        public Time time;
        public RemainingTime remainingTime;
    }

    @Parcel
    public static class Time {
        @SerializedName("id")
        public int id;
        @SerializedName("time_in_sec")
        public long timeInSec;
    }

    @Parcel
    public static class RemainingTime {
        public long atMills;
        /**
         * A fresh object starts at -1; parcel reads overwrite this with the value that was
         * written.
         */
        public long remainingSec = -1;

        public String remainingSecStr;
    }
}
