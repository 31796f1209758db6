/*
 * Gson model whose "locations" JSON field maps to a LocationPointList.
 */
package com.zalreto.controller;

import com.google.gson.annotations.SerializedName;

public class LocationPayload {

    @SerializedName("locations")
    public LocationPointList locationList;

}
