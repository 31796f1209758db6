/*
 * Holds one combined inbound/outbound flight option with its display fare and fare list. Gson maps
 * it from JSON keys, and @Parcel makes it parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsCombineItemData {
    @SerializedName("inbound")
    public FlightTripInfo inbound;
    @SerializedName("outbound")
    public FlightTripInfo outbound;
    @SerializedName("segment_id")
    public String segmentId;
    @SerializedName("display_fare")
    public FlightsDisplayFare displayFare;
    /**
     * This flag, like isHandBaggageFare and isRefundable, is an int and holds whatever number the
     * JSON supplies.
     */
    @SerializedName("has_free_meal")
    public int hasFreeMeal;
    @SerializedName("is_hand_baggage_fare")
    public int isHandBaggageFare;
    /**
     * Starts as null, so a response without "fares" leaves the list null rather than empty.
     */
    @SerializedName("fares")
    protected List<FlightFare> fares = null;
    @SerializedName("is_refundable")
    public int isRefundable;
}
