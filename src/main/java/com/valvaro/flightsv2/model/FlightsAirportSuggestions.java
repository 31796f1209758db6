/*
 * Groups airport suggestions under a title. Gson fills both fields from the matching JSON keys.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsAirportSuggestions {

    @SerializedName("title")
    public String title;
    @SerializedName("airports")
    public List<Airport> airports;
}
