/*
 * Holds a transaction id, optional cancellation modes and passenger id lists for the onward and
 * return legs, mapped to JSON keys by Gson.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelRequestModel {

    @SerializedName("transaction_id")
    public String transactionId;

    /**
     * Boxed so a missing mode can be null; the wrapper writes a marker before it.
     */
    @SerializedName("onward_cancellation_mode")
    public Integer onwardCancelModeId;

    @SerializedName("return_cancellation_mode")
    public Integer returnCancelModeId;

    @SerializedName("return_passenger_ids")
    public List<Integer> returnPassengersIds;

    @SerializedName("onward_passenger_ids")
    public List<Integer> onwardPassengerIds;

    /**
     * The wrapper creates instances with this constructor and then fills the fields directly.
     */
    public FlightsCancelRequestModel() {

    }
}
