/*
 * Entry whose type value is "listing_info"; its data carries its own type string along with a
 * message, an image URL, an action and a cab type read from JSON. The inner data.type field is
 * separate from the type inherited from CabBase.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListingInfoResponse extends CabBase {
    public static final String TYPE_LISTING_INFO = "listing_info";

    @SerializedName("data")
    public ListingInfoData data;

    public static class ListingInfoData implements Serializable {

        @SerializedName("type")
        public String type;

        @SerializedName("message")
        public String message;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("action")
        public String action;

        @SerializedName("cab_type")
        public String cabType;
    }
}
