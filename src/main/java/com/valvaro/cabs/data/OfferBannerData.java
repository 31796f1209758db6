/*
 * Describes an offer banner entry whose optional Data holds display fields and an optional Cta.
 * Gson reads it from JSON through the SerializedName keys, and @Parcel makes it parcelable. It
 * extends CabBase, and its parcel wrapper also reads and writes an inherited type field.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OfferBannerData extends CabBase {

    /**
     * A public constant; nothing in this class assigns it to the inherited type field.
     */
    public static final String TYPE = "offer_banner";

    @SerializedName("data")
    public Data data;

    @Parcel
    public static class Cta {
        @SerializedName("action_type")
        public int actionType;

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("text")
        public String text;

        @SerializedName("message")
        public String message;
    }

    @Parcel
    public static class Data {
        @SerializedName("service_type")
        public String serviceType;

        /**
         * Filled from the JSON key inapp.
         */
        @SerializedName("inapp")
        public boolean inappBooking;

        @SerializedName("cta")
        public Cta cta;

        @SerializedName("authenticated")
        public boolean authenticated;

        /**
         * Filled from the JSON key color; imageUrl below comes from icon.
         */
        @SerializedName("color")
        public String bgColor;

        @SerializedName("icon")
        public String imageUrl;

        @SerializedName("name")
        public String name;

        @SerializedName("source")
        public String source;

        @SerializedName("type")
        public String type;

        @SerializedName("alignment")
        public int alignment;

        /**
         * Filled from the JSON key signup_type, as an int.
         */
        @SerializedName("signup_type")
        public int signupType;
    }
}
