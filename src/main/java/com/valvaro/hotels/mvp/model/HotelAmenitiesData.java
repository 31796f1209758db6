/*
 * Plain data holder that Gson fills from the JSON keys img and text; @Parcel lets Parceler wrap
 * it.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelAmenitiesData {
    @SerializedName("img")
    public String imgId;
    @SerializedName("text")
    public String text;
}
