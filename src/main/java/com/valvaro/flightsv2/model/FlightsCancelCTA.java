/*
 * Holds a text and an int action, which Gson fills from the keys of the same names.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelCTA {

    @SerializedName("text")
    public String text;
    @SerializedName("action")
    public int action;
}
