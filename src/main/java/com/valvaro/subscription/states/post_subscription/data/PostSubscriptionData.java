/*
 * Holds the post-purchase screen content as parsed from JSON by Gson, with @SerializedName mapping
 * JSON keys to fields, and is marked @Parcel so its parcel wrappers can copy it field by field.
 */
package com.valvaro.subscription.states.post_subscription.data;

import com.google.gson.annotations.SerializedName;
import com.valvaro.subscription.models.Benefit;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class PostSubscriptionData {

    @SerializedName("benefits")
    public List<Benefit> benefits;

    @SerializedName("cta")
    public Cta cta;

    /**
     * The JSON key is "headers" although it fills a single Header object.
     */
    @SerializedName("headers")
    public Header header;

    /**
     * The JSON key benefit_text feeds the optional heading shown above the benefit list.
     */
    @SerializedName("benefit_text")
    public String benefitHeader;


    @Parcel
    public static class Header {

        @SerializedName("icon")
        public String icon;

        @SerializedName("subtitle")
        public String subtitle;

        @SerializedName("title")
        public String title;
    }

    @Parcel
    public static class Cta {

        @SerializedName("deeplink")
        public String deeplink;

        @SerializedName("name")
        public String name;
    }
}
