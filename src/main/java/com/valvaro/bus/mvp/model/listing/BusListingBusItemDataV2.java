/*
 * Model for one bus entry in a listing. Gson fills it from JSON, matching the keys given in each
 * SerializedName. The Parceler @Parcel annotation marks these classes for the $$Parcelable
 * wrappers that flatten them field by field. BusItem declares its features and tags fields with
 * BusListingBusItemData's nested Features and Tags types, not the ones nested here, and the
 * wrappers read and write those types to match.
 */
package com.valvaro.bus.mvp.model.listing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BusListingBusItemDataV2 extends BusListingData {

    /**
     * The JSON key is "item", not the field name. If the key is missing, busItem stays null and
     * parcels as a -1 marker.
     */
    @SerializedName("item")
    public BusItem busItem;

    @Parcel
    public static class BusItem {

        @SerializedName("fare")
        public double fare;

        @SerializedName("isPartialCancellationAllowed")
        public int isPartialCancellationAllowed;

        @SerializedName("originalPrice")
        public String originalPrice;

        @SerializedName("bpDpSeatLayout")
        public int bpDpSeatLayout;

        @SerializedName("formattedDepartureTime")
        public String formattedDepartureTime;

        @SerializedName("rating")
        public double rating;

        @SerializedName("tripId")
        public String tripId;

        @SerializedName("extOperatorId")
        public int extOperatorId;

        @SerializedName("formattedArrivalTime")
        public String formattedArrivalTime;

        @SerializedName("operator")
        public String operator;

        /**
         * Declared with BusListingBusItemData's nested Features type, which is what the parcel
         * wrappers construct when reading.
         */
        @SerializedName("features")
        public BusListingBusItemData.BusItem.Features features;

        @SerializedName("price")
        public int price;

        @SerializedName("ratingsCount")
        public int ratingsCount;

        @SerializedName("startTime")
        public String startTime;

        @SerializedName("busType")
        public String busType;

        /**
         * Stays null when the key is absent, and parcels as -1. An empty JSON array parcels as
         * size 0.
         */
        @SerializedName("ota")
        public List<String> ota;

        @SerializedName("discountPercent")
        public double discountPercent;

        @SerializedName("availableSeats")
        public int availableSeats;

        @SerializedName("facilitiesString")
        public String facilitiesString;

        @SerializedName("nudges")
        public String nudges;

        @SerializedName("soldOut")
        public int soldOut;

        @SerializedName("timeDuration")
        public String timeDuration;

        /**
         * Declared with BusListingBusItemData's nested Tags type, which is what the parcel
         * wrappers construct when reading.
         */
        @SerializedName("tags")
        public BusListingBusItemData.BusItem.Tags tags;

        @SerializedName("numberOfSeats")
        public String numberOfSeats;

        @SerializedName("extBusTypeId")
        public int extBusTypeId;

        @SerializedName("discountedPrice")
        public String discountedPrice;

        @SerializedName("endTime")
        public String endTime;

        /**
         * Three int values that its own wrapper parcels in declaration order: ac, sleeper, seater.
         */
        @Parcel
        public static class Features {
            @SerializedName("ac")
            public int ac;

            @SerializedName("sleeper")
            public int sleeper;

            @SerializedName("seater")
            public int seater;
        }

        /**
         * Three int values that its own wrapper parcels in declaration order: fastest, cheapest,
         * freeCancellation.
         */
        @Parcel
        public static class Tags {
            @SerializedName("fastest")
            public int fastest;

            @SerializedName("cheapest")
            public int cheapest;

            @SerializedName("freeCancellation")
            public int freeCancellation;
        }
    }
}
