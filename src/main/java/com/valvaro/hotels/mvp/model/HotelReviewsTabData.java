/*
 * Gson-mapped tab holding a title, nested HotelRatingsReviewsData and an int enable, parceled by
 * HotelReviewsTabData$$Parcelable.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelReviewsTabData {
    @SerializedName("tabTitle")
    public String tabTitle;

    @SerializedName("data")
    public HotelRatingsReviewsData data;

    @SerializedName("enable")
    public int enable;
}
