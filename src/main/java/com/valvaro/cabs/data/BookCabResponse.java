/*
 * JSON model of a cab-booking reply. Gson maps JSON keys onto the public fields through
 * @SerializedName, and @Parcel marks this class and its four nested classes for Parceler, whose
 * wrappers copy these fields one by one.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BookCabResponse {

    @SerializedName("eta")
    public Eta eta;

    @SerializedName("driver")
    public Driver driver;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("cab")
    public Cab cab;

    /**
     * Filled from the JSON key "cab_current_location", not "cab_location".
     */
    @SerializedName("cab_current_location")
    public CabLocation cabLocation;

    @SerializedName("message")
    public String message;

    /**
     * Filled from the JSON key "externalOrderId", so renaming this field does not change the key
     * Gson reads.
     */
    @SerializedName("externalOrderId")
    public String bookingId;

    @Parcel
    public static class Eta {

        /**
         * A primitive int, so it stays 0 when the key is absent from the JSON.
         */
        @SerializedName("value")
        public int value;

        @SerializedName("time_unit")
        public String timeUnit;
    }

    @Parcel
    public static class Driver {

        @SerializedName("number")
        public String number;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("name")
        public String name;

        @SerializedName("rating")
        public String rating;
    }

    @Parcel
    public static class Cab {

        @SerializedName("number")
        public String number;

        @SerializedName("model")
        public String model;

        @SerializedName("type")
        public String type;
    }

    @Parcel
    public static class CabLocation {

        /**
         * Primitive doubles stay 0.0 when missing, which cannot be told apart from a real zero
         * coordinate.
         */
        @SerializedName("latitude")
        public double latitude;

        @SerializedName("longitude")
        public double longitude;
    }
}
