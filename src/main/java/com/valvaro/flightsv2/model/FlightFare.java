package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/** One fare of a flight item as offered by one company (partner). */
@Parcel
public class FlightFare implements Cloneable {

    @SerializedName("fare")
    public int fare;

    @SerializedName("company_id")
    public int companyId;

    public FlightFare() {
    }

    public FlightFare(int companyId, int fare) {
        this.fare = fare;
        this.companyId = companyId;
    }

    /** A shallow copy; every field is a plain int, so the copy shares nothing with the source. */
    @Override
    public FlightFare clone() {
        try {
            return (FlightFare) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
