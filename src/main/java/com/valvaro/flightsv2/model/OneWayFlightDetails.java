/*
 * Holds one one-way flight itinerary: its times and dates, airports, nested cancellation and
 * date-change rules, legs, and nullable fare flags. Gson fills the fields from JSON keys named in
 * @SerializedName, and Parceler's @Parcel lets OneWayFlightDetails$$Parcelable copy the public
 * fields. Two helpers derive values from the legs list.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import org.parceler.Parcel;

@Parcel
public class OneWayFlightDetails implements Serializable {
    @SerializedName("departure_time")
    public String departureTime;

    @SerializedName("is_handbaggage_fare")
    public Integer isHandbaggageFare;

    @SerializedName("arrival_timestamp")
    public Long arrivalTimestamp;

    @SerializedName("src")
    public Airport src;

    @SerializedName("flight_timings")
    public String flightTimings;

    @SerializedName("has_free_meal")
    public Integer hasFreeMeal;

    @SerializedName("cabin")
    public String cabin;

    @SerializedName("date_change")
    public Cancellation dateChange;

    @SerializedName("arrival_date")
    public String arrivalDate;

    @SerializedName("is_refundable")
    public Integer isRefundable;

    @SerializedName("duration")
    public String duration;

    @SerializedName("des")
    public Airport des;

    @SerializedName("cancellation")
    public Cancellation cancellation;

    @SerializedName("arrival_time")
    public String arrivalTime;

    @SerializedName("departure_timestamp")
    public Long departureTimestamp;

    /**
     * Starts as null. The parcel wrapper writes a null list as -1 and restores it as null.
     */
    @SerializedName("legs")
    public List<Leg> legs = null;

    @SerializedName("stops")
    public String stops;

    @SerializedName("departure_date")
    public String departureDate;

    /**
     * Counts distinct airline codes across the legs. legs and each leg's airline are dereferenced
     * directly, so both must be non-null. For example, legs with codes X, Y, X give 2. A null code
     * counts as one distinct value, because HashSet accepts null.
     */
    public int getNoOfDiffAirlines() {
        ListIterator<Leg> it = legs.listIterator();
        HashSet<String> airlinesSet = new HashSet<>();
        while (it.hasNext()) {
            Leg leg = it.next();
            if (!airlinesSet.contains(leg.airline.code)) {
                airlinesSet.add(leg.airline.code);
            }
        }
        return airlinesSet.size();
    }

    /**
     * Joins each leg's flightNo, each followed by ", ". For example, flight numbers AB1 and CD2
     * give "AB1, CD2, ". The result is "" when StringUtils.isEmptyList reports legs as empty.
     */
    public String getAirlineCodes() {
        String fligtCodes = "";
        if (!StringUtils.isEmptyList(legs)) {
            StringBuilder codes = new StringBuilder();
            for (Leg leg : legs) {
                codes.append(leg.flightNo).append(", ");
            }
            fligtCodes = codes.toString();
        }


        return fligtCodes;
    }


}
