/*
 * Holds four fare summary amounts as strings, which Gson fills from the snake_case keys named in
 * the annotations.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelFareSummery {
    @SerializedName("total_fare")
    public String totalFare;

    @SerializedName("convenience_fee")
    public String convenienceFee;

    @SerializedName("total_paid")
    public String totalPaid;

    @SerializedName("discount")
    public String discount;
}
