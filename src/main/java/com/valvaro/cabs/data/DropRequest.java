/*
 * Gson model pairing a drop GeoAddress with a type string.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class DropRequest {

    @SerializedName("drop")
    public GeoAddress drop;

    @SerializedName("type")
    public String type;
}
