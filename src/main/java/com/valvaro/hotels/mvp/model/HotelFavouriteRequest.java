/*
 * Hotel favourite request, written to JSON with Gson's SerializedName keys and parcelled through
 * HotelFavouriteRequest$$Parcelable.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelFavouriteRequest {
    @SerializedName("cin")
    public long checkInTime;

    @SerializedName("cout")
    public long checkOutTime;

    @SerializedName("lon")
    public double lon;

    @SerializedName("lat")
    public double lat;

    @SerializedName("hotelId")
    public int hotelId;

    @SerializedName("type")
    public int placeType;

    /**
     * May be null; the Parcel wrapper keeps a null list distinct from an empty one.
     */
    @SerializedName("rooms")
    public List<HotelRoomData> roomData;

    @SerializedName("operation")
    public String operation;
}
