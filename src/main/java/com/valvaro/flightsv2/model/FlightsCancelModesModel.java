/*
 * Holds the cancellation-modes response: Gson fills each public field from the JSON key in its
 * @SerializedName, and @Parcel lets Parceler carry it through FlightsCancelModesModel$$Parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelModesModel {

    @SerializedName("cta")
    public List<FlightsCancelCTA> cta;

    @SerializedName("fare")
    public FlightsCancelFareSummery fare;

    @SerializedName("partner")
    public AirlinePartner partner;

    @SerializedName("cashback_processed")
    public String cashbackProcessed;

    /**
     * A primitive int, so it is never null and is parcelled without a marker.
     */
    @SerializedName("is_combined_view")
    public int isCombinedView;

    @SerializedName("cancellation")
    public FlightsCancelCharges cancelCharges;

    @SerializedName("onward")
    public FlightsCancelModeOneWayDetails onwardDetails;

    /**
     * The JSON key is "return", a Java keyword that cannot be a field name, so it maps to
     * returnDetails.
     */
    @SerializedName("return")
    public FlightsCancelModeOneWayDetails returnDetails;

    @SerializedName("refund_amount")
    public String refundAmount;

    @SerializedName("info")
    public String info;
}
