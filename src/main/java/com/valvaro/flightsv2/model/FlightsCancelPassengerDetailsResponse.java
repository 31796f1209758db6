/*
 * Holds cancellation passenger details: CTAs, contact info, onward and return passenger
 * selections, two int flags and two strings, mapped from JSON keys by Gson and parcelled through
 * its Parceler wrapper.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelPassengerDetailsResponse {

    @SerializedName("csr_title")
    public String csrTitle;

    @SerializedName("info")
    public String info;

    @SerializedName("cta")
    public List<FlightsCancelCTA> cta;

    @SerializedName("communication_info")
    public FlightsCancelCommunicationInfo communicationInfo;

    @SerializedName("onward")
    public FlightsCancelPassengerSelectionModel onwardPassengerDetails;

    @SerializedName("return")
    public FlightsCancelPassengerSelectionModel returnPassengerDetails;

    /**
     * Kept as an int rather than a boolean; the wrapper copies it unchanged.
     */
    @SerializedName("is_cancellation_allowed")
    public int isCancellationAllowed;

    @SerializedName("is_combined_view")
    public int isCombinedView;

    /**
     * The wrapper's read path builds instances with this no-argument constructor and then assigns
     * each field.
     */
    public FlightsCancelPassengerDetailsResponse() {
    }
}
