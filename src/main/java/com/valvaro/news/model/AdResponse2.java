/*
 * Gson model for an ad response. The "data" object becomes an AdContent with an image, a display
 * time, an icon and an upload time, and getContent returns it as a plain Content.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

public class AdResponse2 extends BaseResponse {

    @SerializedName("data")
    public AdContent data;

    public AdContent getData() {
        return data;
    }

    @Override
    public Content getContent() {
        return getData();
    }

    public class AdContent extends Content {

        @SerializedName("img")
        public Image image;

        /**
         * Set from the "dsm" key; it stays 0 when the key is missing.
         */
        @SerializedName("dsm")
        public int displaySeconds;

        @SerializedName("ic")
        public String icon;

        @SerializedName("uat")
        public String uploadedAt;

    }

}
