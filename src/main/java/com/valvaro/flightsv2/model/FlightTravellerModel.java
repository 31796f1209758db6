/*
 * Holds one passenger's booking line, decoded by Gson from snake_case JSON keys and marked for
 * Parceler so FlightTravellerModel$$Parcelable can pass it between components.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightTravellerModel {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("display_type")
    public int displayType;

    @SerializedName("passenger_type")
    public String passengerType;

    @SerializedName("gender")
    public String gender;

    @SerializedName("pnr_no")
    public String pnrNo;

    @SerializedName("booking_status")
    public String bookingStatus;

    @SerializedName("seat_no")
    public String seatNo;

    @SerializedName("age")
    public Integer age;

    /**
     * Joins first and last name with one space. A null name appears as the text "null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }
}
