/*
 * Gson model of the upcoming-rides response: a count and a list of rides, each with an optional
 * call-to-action and status. Every class is marked @Parcel so the Parceler wrappers in this
 * package can carry it through an Android Parcel.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class UpcomingRide {

    /**
     * Read from count and held apart from rideList; nothing here checks it against the list size.
     */
    @SerializedName("count")
    public int totalRides;
    @SerializedName("upcoming_rides")
    public List<Ride> rideList;

    /**
     * All fields are public, so the Parcel wrappers set them directly rather than through a
     * constructor.
     */
    @Parcel
    public static class Ride {

        @SerializedName("type")
        public String type;
        @SerializedName("booking_time")
        public String bookingTime;
        @SerializedName("pickup_address")
        public String pickupAddress;
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("id")
        public int id;
        @SerializedName("cta")
        public Cta cta;
        @SerializedName("icon_id")
        public int iconId;
        @SerializedName("cancellation_popup_text")
        public String cancelPopupText;
        @SerializedName("drop_address")
        public String dropAddress;
        @SerializedName("status")
        public Status status;
    }

    /**
     * Pairs button text with an integer action_type, in the same shape as ActionButton but with
     * different JSON keys.
     */
    @Parcel
    public static class Cta{
        @SerializedName("text")
        public String text;
        @SerializedName("action_type")
        public int actionType;
    }

    /**
     * Both fields are plain strings from the JSON, parcelled as color first and then text.
     */
    @Parcel
    public static class Status{
        @SerializedName("text")
        public String text;
        @SerializedName("color")
        public String color;
    }
}
