/*
 * Gson model of a location search response: a results list whose items carry a title, subtitle,
 * message, coordinates, id, type and a placeId string, read from the matching JSON keys.
 */
package com.valvaro.hotels.location.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchLocationResponse {

    @SerializedName("results")
    public List<SearchLocationItem> results = null;

    public class SearchLocationItem implements Serializable {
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
        @SerializedName("placeId")
        public String placeId;
    }
}
