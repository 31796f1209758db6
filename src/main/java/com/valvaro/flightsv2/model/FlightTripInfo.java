/*
 * Holds one flight trip's times, duration, stops and airlines as public fields. Gson fills them
 * from the snake_case JSON keys named in the annotations, and @Parcel lets the object be wrapped
 * by FlightTripInfo$$Parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightTripInfo {

    @SerializedName("duration")
    public String duration;
    @SerializedName("departure_time")
    public String departTime;
    @SerializedName("departure_timestamp")
    public Long departTimeStamp;
    @SerializedName("arrival_time")
    public String arrivalTime;
    @SerializedName("arrival_timestamp")
    public Long arrivalTimeStamp;
    @SerializedName("airlines")
    public List<Airline> airlines = null;
    @SerializedName("stops")
    public String stops;
}
