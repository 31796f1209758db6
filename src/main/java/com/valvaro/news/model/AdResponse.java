package com.valvaro.news.model;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.gson.annotations.SerializedName;

/**
 * getContent returns the parsed "data" object, so an ad is handled like any other content item.
 */
public class AdResponse extends BaseResponse {

    @SerializedName("data")
    public AdData data;

    @Override
    public Content getContent() {
        return getData();
    }

    public AdData getData() {
        return data;
    }

    public class AdData extends Content{

        @SerializedName("des")
        public String description;

        @SerializedName("img")
        public Image image;

        @SerializedName("cta")
        public Caption callToAction;

        @SerializedName("status")
        public int status;

        @SerializedName("position")
        public int position;

        @SerializedName("isTracked")
        public boolean tracked;

        @SerializedName("couponCode")
        public String couponCode;

        @SerializedName("actionLabel")
        public String actionLabel;

        /**
         * The list the ad row is shown in, for tracking; set when the row is made, not parsed.
         */
        public transient String sourceScreen;

        @SerializedName("orderId")
        public String orderId;

        @SerializedName("lineItemId")
        public String lineItemId;

        /**
         * Set when the native ad loads, not kept when serialized; the field has the ad SDK's native template type.
         */
        @SerializedName("dfpAdData")
        public transient NativeCustomTemplateAd adData;

        @SerializedName("adId")
        public String adId;
    }
}
