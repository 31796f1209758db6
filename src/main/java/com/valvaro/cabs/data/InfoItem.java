/*
 * Entry whose type value is "info"; its data holds two message strings, an image URL and a
 * referral deep link, all read from JSON, with referralDeepLink mapped from the mixed-case key
 * referral_deepLink.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoItem extends CabBase {

    public static final String TYPE_INFO = "info";

    @SerializedName("data")
    public InfoData data;

    public static class InfoData implements Serializable {

        @SerializedName("message")
        public String message;

        @SerializedName("message_new")
        public String messageNew;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("referral_deepLink")
        public String referralDeepLink;
    }
}
