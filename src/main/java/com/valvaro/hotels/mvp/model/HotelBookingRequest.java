/*
 * Holds a hotel booking request as plain public fields that Gson maps to and from the short JSON
 * keys in the SerializedName annotations; nothing here checks or derives values.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelBookingRequest {

    @SerializedName("id")
    public long hotelId;

    @SerializedName("lat")
    public double latitude;

    @SerializedName("lon")
    public double longitude;

    @SerializedName("cin")
    public long checkIn;

    @SerializedName("cout")
    public long checkOut;

    @SerializedName("rooms")
    public List<HotelRoomData> rooms;

    @SerializedName("company")
    public Integer company;

    @SerializedName("roomTypeCode")
    public  String roomType;
}
