/*
 * Passenger record read from JSON by Gson; isSelected has no SerializedName, so Gson matches it by
 * field name.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightPassenger {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("display_type")
    public int displayType;

    @SerializedName("status")
    public String status;

    public boolean isSelected;

}
