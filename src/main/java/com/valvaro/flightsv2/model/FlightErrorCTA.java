package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One button of an error: a non-empty deeplink is opened; otherwise actionType 2 reopens the
 * listing, 3 is handed to the screen and any other value dismisses the error.
 */
@Parcel
public class FlightErrorCTA {

    @SerializedName("action_type")
    public int actionType;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("label")
    public String label;
}
