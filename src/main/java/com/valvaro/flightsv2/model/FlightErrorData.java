package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/** What an error shows: a title, a message and up to three call-to-action buttons. */
@Parcel
public class FlightErrorData {

    @SerializedName("ctas")
    public List<FlightErrorCTA> ctaList;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;
}
