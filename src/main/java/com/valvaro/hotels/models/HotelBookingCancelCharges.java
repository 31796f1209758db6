/*
 * Gson and Parceler model of cancellation charges: a key plus a list of Data rows. Each row has a
 * title read from text and an amount read from amt.
 */
package com.valvaro.hotels.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelBookingCancelCharges {
    @SerializedName("key")
    public String key;

    @SerializedName("data")
    public List<Data> data;

    @Parcel
    public static class Data {
        @SerializedName("text")
        public String title;
        @SerializedName("amt")
        public String amount;
    }

}
