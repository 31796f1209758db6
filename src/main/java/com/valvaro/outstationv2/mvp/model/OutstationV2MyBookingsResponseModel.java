/*
 * Holds the bookings response, mapped from JSON by Gson through the SerializedName keys and marked
 * @Parcel for the Parceler wrappers. Three BookingsData groups (completed, upcoming, cancelled)
 * each carry a type, an icon, a title and a list of BookingDetailData records.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2MyBookingsResponseModel {

    @SerializedName("carIcon")
    public String carIcon;

    @SerializedName("completedBookings")
    public BookingsData completedBookingData;

    @SerializedName("upcomingBookings")
    public BookingsData upcomingBookingData;

    @SerializedName("cancelledBookings")
    public BookingsData cancelledBookingData;

    @Parcel
    public static class BookingDetailData {
        @SerializedName("pickupTime")
        public long pickupTime;
        @SerializedName("carType")
        public String carType;
        @SerializedName("dropCity")
        public String dropCity;
        @SerializedName("pickupCity")
        public String pickupCity;
        /**
         * The JSON key is spelled deeplink, unlike the field name.
         */
        @SerializedName("deeplink")
        public String deepLink;
        /**
         * Stays -1 when Gson reads JSON without a returnTime key, since Gson keeps field
         * initializers for classes it can build with a no-arg constructor.
         */
        @SerializedName("returnTime")
        public long returnTime = - 1;
        @SerializedName("capacity")
        public String capacity;
    }

    @Parcel
    public static class BookingsData {
        @SerializedName("bookingType")
        public int bookingType;
        @SerializedName("typeSpecificCarIcon")
        public String typeSpecificCarIcon;
        @SerializedName("title")
        public String title;
        /**
         * The JSON key is bookings; the list and its entries may be null, and the wrappers
         * preserve both cases.
         */
        @SerializedName("bookings")
        public List<BookingDetailData> bookingDetailDataList;

    }
}
