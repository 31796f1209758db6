package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Small models that feed cards and tabs share.
 */
public class FeedModels {

    /**
     * A postal address as the server sends it, with a label such as "Home".
     */
    @Parcel
    public static class Address {
        @SerializedName("label")
        public String label;

        @SerializedName("line1")
        public String line1;

        @SerializedName("line2")
        public String line2;

        @SerializedName("landmark")
        public String landmark;

        @SerializedName("city")
        public String city;

        @SerializedName("pincode")
        public String pincode;
    }
}
