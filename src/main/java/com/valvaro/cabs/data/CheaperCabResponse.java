/*
 * Entry whose type value is "cheaper_cab", kept in TYPE_CHEAPER_CAB; its data block carries two
 * message strings, a service type, an image URL and a link, all read from JSON, while shared
 * fields come from CabBase.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheaperCabResponse extends CabBase {

    public static final String TYPE_CHEAPER_CAB = "cheaper_cab";

    @SerializedName("data")
    public CheaperCabData data;

    public static class CheaperCabData implements Serializable {

        @SerializedName("message")
        public String message;

        @SerializedName("message_new")
        public String messageNew;

        @SerializedName("service_type")
        public String serviceType;

        @SerializedName("image_url")
        public String imageUrl;

        @SerializedName("link")
        public String link;
    }


}
