/*
 * Search request body holding the query and the coordinates turned into their String.valueOf text,
 * so 12.5 becomes "12.5".
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {


    @SerializedName("searchString")
    public String searchString;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    public SearchRequest(String searchString, double latitude, double longitude) {
        this.searchString = searchString;
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
    }
}
