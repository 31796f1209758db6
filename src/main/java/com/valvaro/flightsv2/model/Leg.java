/*
 * Holds one flight leg: departure and arrival times, dates and terminals, source and destination
 * airports, airline, cabin, duration, layover, baggage details and travellers. The @SerializedName
 * annotations map each field to a snake_case JSON key for Gson. @Parcel lets Leg$$Parcelable copy
 * the public fields directly. No field has a default value, so each starts out null.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Leg implements Serializable {

    @SerializedName("arrival_time")
    public String arrivalTime;

    @SerializedName("depart_time")
    public String departTime;

    @SerializedName("flight_no")
    public String flightNo;

    @SerializedName("duration")
    public String duration;

    @SerializedName("arrival_date")
    public String arrivalDate;

    @SerializedName("cabin")
    public String cabin;

    @SerializedName("airline")
    public Airline airline;

    @SerializedName("src_airport")
    public Airport srcAirport;

    @SerializedName("des_airport")
    public Airport desAirport;

    @SerializedName("depart_date")
    public String departDate;

    @SerializedName("layover")
    public String layover;

    @SerializedName("baggage_info")
    public BaggageInfo baggageInfo;

    @SerializedName("depart_terminal")
    public String departTerminal;

    @SerializedName("arrival_terminal")
    public String arrivalTerminal;

    /**
     * May stay null when the key is absent from the JSON; the parcel wrapper writes a null list as
     * -1 and reads it back as null.
     */
    @SerializedName("travellers")
    public List<FlightTravellerModel> travellers;

}
