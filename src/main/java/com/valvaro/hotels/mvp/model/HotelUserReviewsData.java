/*
 * Holds a page of user reviews as Gson maps it from JSON, with the review list under data and a
 * separate count. The Parceler annotations on both classes let them travel between Android
 * components through their generated Parcelable wrappers.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HotelUserReviewsData {

    @SerializedName("data")
    public List<UserReviews> userReviews;

    @SerializedName("count")
    public Integer count;

    @Parcel
    public static class UserReviews {

        @SerializedName("review")
        public String review;

        @SerializedName("subtitle")
        public String subtitle;

        @SerializedName("tag")
        public String tag;

        @SerializedName("title")
        public String title;

        @SerializedName("usrRating")
        public String userRating;
    }
}
