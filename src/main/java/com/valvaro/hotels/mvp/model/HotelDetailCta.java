/*
 * Holds a message, price, two int settings and a list of HotelRoomDetail for a hotel detail. Gson
 * fills it from the JSON keys in each @SerializedName, and @Parcel lets Parceler wrap it.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;
import com.valvaro.hotels.models.HotelRoomDetail;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelDetailCta {
    @SerializedName("msg")
    public String ctaMsg;
    /**
     * An int rather than a boolean; the wrapper moves it with writeInt and readInt.
     */
    @SerializedName("enable")
    public int enable;
    @SerializedName("price")
    public String price;
    @SerializedName("roomList")
    public List<HotelRoomDetail> roomList;
    @SerializedName("spn")
    public int showPerNight;
    @SerializedName("spntext")
    public String showPerNightText;
}
