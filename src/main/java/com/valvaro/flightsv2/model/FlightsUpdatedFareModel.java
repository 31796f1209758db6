/*
 * Holds the fare details Gson reads from the fare key; parcelable through Parceler.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsUpdatedFareModel {
    @SerializedName("fare")
    public FlightFareDetails fare;
}
