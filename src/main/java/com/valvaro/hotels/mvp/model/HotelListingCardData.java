package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A hotel card of the listing; the hotel itself is in the "data" object.
 */
public class HotelListingCardData extends HotelListingItemData {
    @SerializedName("data")
    public CardItem cardItem;

    public static class CardItem {
        @SerializedName("id")
        public int id;

        @SerializedName("title")
        public String title;

        @SerializedName("subtitle")
        public String subtitle;

        @SerializedName("imgId")
        public String imageId;

        @SerializedName("starValue")
        public String starValue;

        @SerializedName("rating")
        public String rating;

        @SerializedName("fPrice")
        public String finalPrice;

        @SerializedName("oPrice")
        public String origPrice;

        @SerializedName("discount")
        public String discount;

        @SerializedName("amenities")
        public List<String> amenities;

        @SerializedName("available")
        public int available;

        @SerializedName("company")
        public int partnerType;

        @SerializedName("rNudge")
        public String rNudge;

        @SerializedName("showExtraElements")
        public Integer showExtraElements;

        @SerializedName("showTARating")
        public Integer showTripAdvisorRating;

        @SerializedName("showPerNight")
        public int showPerNight;

        @SerializedName("showPerNightText")
        public String showPerNightText;

        @SerializedName("isFavourite")
        public int isFavourite;

        /** The favourite state shown on the card, before the server confirms it. */
        public transient int currentFavouriteState;

        @SerializedName("reinforcement")
        public HotelReinforcement reinforcement;
    }
}
