/*
 * Holds one room option read from JSON: prices as strings, a discount, a title, policies and a
 * room id.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;
import com.valvaro.hotels.mvp.model.HotelDetailData;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelRoomOption {

    @SerializedName("fPrice")
    public String fPrice;

    @SerializedName("policies")
    public List<HotelDetailData.Policies> policies;

    @SerializedName("discount")
    public String discount;

    @SerializedName("title")
    public String title;

    @SerializedName("oPrice")
    public String oPrice;

    /**
     * The JSON key roomTypeCode fills roomId.
     */
    @SerializedName("roomTypeCode")
    public String roomId;

    /**
     * Transient, so Gson skips it and the Parcel wrapper does not carry it; it starts false.
     */
    public transient boolean isSelected;
}
