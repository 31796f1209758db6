/*
 * Gson and Parceler model for a favourite-update result: an int success flag and a message.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelFavouriteStatus {
    @SerializedName("success")
    public int isUpdateSuccess;

    @SerializedName("message")
    public String message;
}
