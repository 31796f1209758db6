/*
 * Holds four cancellation charge amounts as strings, which Gson fills from the snake_case keys
 * annotated on each field.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelCharges {

    @SerializedName("airline_charge")
    public String airlineCharge;

    @SerializedName("partner_charge")
    public String partnerCharge;

    @SerializedName("valvaro_charge")
    public String valvaroCharges;

    @SerializedName("total_charges")
    public String totalCharges;
}
