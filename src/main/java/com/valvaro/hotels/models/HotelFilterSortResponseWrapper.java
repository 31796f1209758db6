/*
 * Response model with a device type, image base and extension strings, a title and a list of
 * HotelFilterSort entries, mapped from JSON by Gson.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelFilterSortResponseWrapper {
    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("imgExt")
    public String imgExt;

    /**
     * The JSON key is "list", not the field name.
     */
    @SerializedName("list")
    public List<HotelFilterSort> hotelFilterSortList;

    @SerializedName("title")
    public String title;

    @SerializedName("imgBase")
    public String imgBase;
}
