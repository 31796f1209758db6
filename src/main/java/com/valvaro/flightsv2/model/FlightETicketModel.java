/*
 * Holds an e-ticket booking that Gson fills from JSON, with each field bound to the key named in
 * its @SerializedName. It is marked with Parceler's @Parcel, and FlightETicketModel$$Parcelable
 * copies it through an Android Parcel.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightETicketModel {

    @SerializedName(value = "partner")
    public AirlinePartner partner;

    @SerializedName(value = "flights")
    public Flights flightDetails;

    @SerializedName(value = "ticket_status")
    public String ticketStatus;

    /**
     * Boxed, so a missing total_fare key leaves null, whereas the primitive isCancellationAllowed
     * stays 0.
     */
    @SerializedName(value = "total_fare")
    public Integer total_fare;

    @SerializedName(value = "order_code")
    public String orderCode;

    @SerializedName(value = "is_cancellation_allowed")
    public int isCancellationAllowed;

    @SerializedName("transaction_id")
    public String transactionId;

    /**
     * Bound to the JSON flights object; it can also be parcelled alone by
     * FlightETicketModel$Flights$$Parcelable.
     */
    @Parcel
    public static class Flights {
        @SerializedName(value = "eticket")
        public String eticketDl;

        @SerializedName(value = "cabin")
        public String cabin;

        @SerializedName(value = "return")
        public OneWayFlightDetails returnFlightDetails;

        @SerializedName(value = "onward")
        public OneWayFlightDetails onwardFlightDetails;

        @SerializedName(value = "is_round_trip")
        public Integer isRoundTrip;

        @SerializedName(value = "is_domestic")
        public Integer isDomestic;

        @SerializedName(value = "booking_id")
        public String bookingId;
    }
}
