/*
 * Holds a latitude/longitude pair that Gson maps from JSON keys with the same names.
 */
package com.valvaro.hotels.location.model;

import com.google.gson.annotations.SerializedName;

public class GeoPoint {

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;


}
