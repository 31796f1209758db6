package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * An error the flights backend returns inside a response. type says how it is shown: 1 a dialog,
 * 2 the empty view, 3 a toast.
 */
@Parcel
public class FlightError {

    @SerializedName("data")
    public FlightErrorData data;

    @SerializedName("error_code")
    public String errorCode;

    @SerializedName("type")
    public Integer type;

    @SerializedName("is_dismissable")
    public boolean isDismissable;
}
