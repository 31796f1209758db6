/*
 * Gson and Parceler model of a booked hotel summary. It holds five strings (hotel text, guest
 * detail, order id, travel date and image URL) read from short JSON keys.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelBookingDetail {
    @SerializedName("hl")
    public String hotelString;

    @SerializedName("gd")
    public String guestDetail;

    @SerializedName("oId")
    public String orderId;

    @SerializedName("td")
    public String travelDate;

    @SerializedName("iUrl")
    public String imageUrl;

}
