/*
 * Ratings and reviews model filled by Gson from the annotated JSON keys and marked for Parceler,
 * with a nested val/text pair used by both rating lists.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelRatingsReviewsData {

    @Parcel
    public static class RatingAttribute {
        @SerializedName("val")
        public String val;
        @SerializedName("text")
        public String text;

    }

    @SerializedName("reviewCount")
    public List<RatingAttribute> reviewCount;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("rating")
    public String rating;
    @SerializedName("subRating")
    public List<RatingAttribute> subRating;
    @SerializedName("title")
    public String title;
    /**
     * Boxed, so a missing "total" key stays null instead of becoming 0.
     */
    @SerializedName("total")
    public Integer totalCount;


}
