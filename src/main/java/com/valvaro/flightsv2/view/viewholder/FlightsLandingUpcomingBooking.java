/*
 * Gson model for upcoming bookings that maps the JSON keys data, title and status, and is marked
 * for parceler serialisation.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlightsLandingUpcomingBooking {

    @SerializedName("data")
    public List<FlightsLandingUpcomingBookingItem> data;

    @SerializedName("title")
    public String title;

    @SerializedName("status")
    public String status;
}
