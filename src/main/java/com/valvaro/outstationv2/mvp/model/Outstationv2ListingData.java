/*
 * Holds a listing entry's view type string, read from the JSON key "viewType".
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Outstationv2ListingData {
    @SerializedName("viewType")
    public String type;
}
