/*
 * Gson model of a point: address text, with latitude and longitude read from the lat and lon keys.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class GeoAddress {
    @SerializedName("address")
    public String address;
    @SerializedName("lat")
    public double latitude;
    @SerializedName("lon")
    public double longitude;
}
