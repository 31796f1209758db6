/*
 * Holds one of the onward or return blocks of FlightsCancelModesModel, filled by Gson from the key
 * in each @SerializedName and parcelled through FlightsCancelModeOneWayDetails$$Parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelModeOneWayDetails {

    @SerializedName("flight_details")
    public FightsCancelOnewayFlightDetails flightDetails;

    @SerializedName("display_subtext")
    public String displaySubtext;

    @SerializedName("cancellation_modes")
    public List<FlightsCancelMode> cancelModes;

    @SerializedName("display_text")
    public String displayText;
}
