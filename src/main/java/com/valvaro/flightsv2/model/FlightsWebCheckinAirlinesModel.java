/*
 * Holds a titled airline list that Gson reads from the airlines and title keys. It is both
 * Parceler-parcelable and Serializable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsWebCheckinAirlinesModel implements Serializable {

    @SerializedName("airlines")
    public List<Airline> airlines;

    @SerializedName("title")
    public String title;
}
