package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the hotel listing: the rows, the total count and the image location of the cards.
 */
public class HotelListingData {
    @SerializedName("count")
    public int count;

    @SerializedName("features")
    public String features;

    @SerializedName("imgBaseUrl")
    public String imgBaseUrl;

    @SerializedName("deviceType")
    public String deviceType;

    @SerializedName("imgType")
    public String imgType;

    @SerializedName("data")
    public List<HotelListingItemData> hotelListingItemData;
}
