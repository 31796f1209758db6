/*
 * Holds one flight option, decoded by Gson from the snake_case JSON keys and marked for Parceler
 * so FlightSplitItemData$$Parcelable can carry it. The order of field declarations here has no
 * effect on the parcel layout, which that wrapper's read and write methods fix.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightSplitItemData {

    @SerializedName("departure_timestamp")
    public Long departTimeStamp;

    @SerializedName("arrival_timestamp")
    public Long arrivalTimeStamp;

    @SerializedName("has_free_meal")
    public int hasFreeMeal;

    @SerializedName("departure_time")
    public String departTime;

    @SerializedName("is_hand_baggage_fare")
    public int isHandBaggageFare;

    @SerializedName("arrival_time")
    public String arrivalTime;

    /**
     * fares and displayFare are protected, yet the wrapper in this package reads and assigns them
     * directly.
     */
    @SerializedName("fares")
    protected List<FlightFare> fares;

    @SerializedName("display_fare")
    protected FlightsDisplayFare displayFare;

    @SerializedName("is_refundable")
    public int isRefundable;

    @SerializedName("duration")
    public String duration;

    @SerializedName("segment_id")
    public String segmentId;

    @SerializedName("stops")
    public String stops;

    @SerializedName("airlines")
    public List<Airline> airlines = null;
}
