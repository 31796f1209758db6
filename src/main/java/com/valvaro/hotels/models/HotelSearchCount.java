/*
 * Holds one message string, which Gson reads from the JSON key "countMsg".
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelSearchCount {

    @SerializedName("countMsg")
    public String countMsg;
}
