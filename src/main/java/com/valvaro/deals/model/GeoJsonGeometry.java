/*
 * Gson target for a geometry type and its numeric coordinates; the list starts empty, so an absent
 * coordinates key leaves it empty rather than null.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Geo Json geometry class
 */
public class GeoJsonGeometry {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("coordinates")
    public List<Double> coordinates = new ArrayList<>();

}
