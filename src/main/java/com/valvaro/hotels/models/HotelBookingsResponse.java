package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's hotel bookings, one entry per booking type, with where their images are found.
 */
public class HotelBookingsResponse {

    @SerializedName("imgBase")
    public String imageBaseUrl;

    @SerializedName("deviceType")
    public String smallImageSuffix;

    @SerializedName("imgType")
    public String largeImageSuffix;

    @SerializedName("tSuffix")
    public String thumbnailSuffix;

    @SerializedName("bookings")
    public List<HotelBookingMetadata> bookings;
}
