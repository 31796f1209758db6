/*
 * Gson and Parceler model of a booking-cancellation response. It holds msg and note, int isError
 * and showPopup values, a cancellation policy, and a list of charge groups read from the details
 * key.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelBookingCancelData {
    @SerializedName("msg")
    public String msg;

    @SerializedName("note")
    public String note;

    @SerializedName("isErr")
    public int isError;

    @SerializedName("canPol")
    public HotelCancellationPolicy cancelPolicy;

    @SerializedName("showPopup")
    public int showPopup;

    @SerializedName("details")
    public List<HotelBookingCancelCharges> cancelDetails;
}
