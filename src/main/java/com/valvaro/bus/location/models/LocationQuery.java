/*
 * Holds a search text and coordinates that Gson maps under the JSON keys searchText, lat and long.
 */
package com.valvaro.bus.location.models;

import com.google.gson.annotations.SerializedName;

public class LocationQuery {

    @SerializedName("searchText")
    public String searchText;

    @SerializedName("lat")
    public double latitude;

    @SerializedName("long")
    public double longitude;

}
