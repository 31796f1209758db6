/*
 * Gson model for the "location" JSON array. The list starts empty, so when the array is absent the
 * list stays empty.
 */
package com.zalreto.controller;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocationPointList {

    @SerializedName("location")
    public List<LocationPoint> locationPoints = new ArrayList<LocationPoint>();
}
