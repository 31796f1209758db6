/*
 * Holds a plans payload that Gson maps from JSON through the SerializedName keys. The Parceler
 * Parcel annotation on it and on Data lets their wrapper classes move them between Android
 * components.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Plans {

    @SerializedName("data")
    public List<Data> data;

    @SerializedName("plan_title")
    public String planTitle;

    @Parcel
    public static class Data {
        /**
         * Kept as an int rather than a boolean, so it is parcelled as its raw value.
         */
        @SerializedName("is_default")
        public int isDefault;

        @SerializedName("cta_text")
        public String ctaText;

        @SerializedName("actual_price")
        public String actualPrice;

        @SerializedName("label_text")
        public String labelText;

        @SerializedName("plan_name")
        public String planName;

        @SerializedName("plan_id")
        public String planId;

        @SerializedName("strikeout_price")
        public String strikeoutPrice;

        @SerializedName("isPicked")
        public boolean isPicked;
    }
}
