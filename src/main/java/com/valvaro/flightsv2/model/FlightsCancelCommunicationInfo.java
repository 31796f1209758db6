/*
 * Holds the mobile and email strings, which Gson reads from keys of the same names.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelCommunicationInfo {
    @SerializedName("mobile")
    public String mobile;

    @SerializedName("email")
    public String email;
}
