/*
 * Gson and Parceler model holding a single landmark text.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelLandmark {

    @SerializedName("text")
    public String text;

}
