/*
 * Gson and Parceler model pairing a hotel id with an int favourite flag.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelFavouriteUpdate {
    @SerializedName("hotelId")
    public int hotelId;

    @SerializedName("isFavourite")
    public int isFavourite;

}
