/*
 * Movie notification whose "data" object adds genre, rating, language and name to the common
 * fields, shown with the movie icon and expanded type 1.
 */
package com.zalreto.pubnub.feed;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieNotificationMessage extends NotificationMessage {

    @SerializedName("data")
    public MovieData movieData;

    @Override
    public MovieData getData() {
        return movieData;
    }

    @Override
    public int iconDrawable() {
        return AppUtils.getProviderIdOrDefault(AppResources.DrawableRes.tz_ic_notification_movie);
    }

    /**
     * Uses the same four movie keys as FeedApiMessage.FeedNotificationData, so both classes read
     * that part of the payload the same way.
     */
    public static class MovieData extends NotificationMessage.NotificationData implements Serializable {
        @SerializedName("movie_genre")
        public String movieGenre;

        /**
         * Primitive float, so a missing rating reads as 0 rather than null.
         */
        @SerializedName("movie_rating")
        public float movieRating;

        @SerializedName("movie_language")
        public String movieLanguage;

        @SerializedName("movie_name")
        public String movieName;
    }

    @Override
    public int getExpandedType() {
        return 1;
    }
}
