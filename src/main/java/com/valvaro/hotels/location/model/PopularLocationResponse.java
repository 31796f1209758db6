/*
 * Gson model of a popular-locations response: a top-level popular list whose items carry a title,
 * subtitle, message, coordinates, id, type, image URL and deep link, all mapped from short JSON
 * keys.
 */
package com.valvaro.hotels.location.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PopularLocationResponse {

    @SerializedName("popular")
    public List<PopularLocationItem> popular = null;

    public class PopularLocationItem implements Serializable {
        @SerializedName("img")
        public String imageUrl;
        @SerializedName("type")
        public int type;
        @SerializedName("lat")
        public double lat;
        @SerializedName("lon")
        public double lon;
        @SerializedName("title")
        public String title;
        @SerializedName("subTitle")
        public String subTitle;
        @SerializedName("msg")
        public String message;
        @SerializedName("id")
        public long id;
        @SerializedName("dl")
        public String deepLink;
    }
}
