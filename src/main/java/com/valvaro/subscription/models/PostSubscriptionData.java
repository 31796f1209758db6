/*
 * Holds a JSON payload that Gson maps through the SerializedName keys. The Parceler Parcel
 * annotation on it and on its nested Cta and Header lets their wrappers parcel them.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PostSubscriptionData {
    @SerializedName("cta")
    public Cta cta;

    /**
     * The JSON key "headers" fills this single Header object.
     */
    @SerializedName("headers")
    public Header header;

    @SerializedName("benefit_text")
    public String benefitHeader;

    @SerializedName("benefits")
    public List<Benefit> benefits;

    @Parcel
    public static class Cta {
        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("name")
        public String name;
    }

    @Parcel
    public static class Header {
        @SerializedName("subtitle")
        public String subtitle;

        @SerializedName("icon")
        public String icon;

        @SerializedName("title")
        public String title;
    }
}
