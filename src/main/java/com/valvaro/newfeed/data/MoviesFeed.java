/*
 * Describes a movies card in a feed. Gson names map each field from JSON, and @Parcel marks the
 * types that the Parceler wrappers copy through Android Parcels. The card also implements
 * Serializable. It exposes its Data and lists the int ids it contains.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class MoviesFeed extends Feed implements Serializable {

    @SerializedName("data")
    public Data data;

    /**
     * Adds each movie id in array order and then the card's own id last. Movies with ids 7 and 9
     * and a card id of 3 give [7, 9, 3]. When data is null, the result is an empty list.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        List<Integer> ids = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.movies.length; i++) {
                ids.add(data.movies[i].id);
            }
            ids.add(data.id);
        }
        return ids;
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class ReminderInfo implements Serializable {
        @SerializedName("text")
        public String text;
    }

    @Parcel
    public static class Movie implements Serializable {
        @SerializedName("image_urls")
        public ImageUrl imgUrl;
        @SerializedName("reminder_info")
        public ReminderInfo reminderInfo;
        @SerializedName("cast")
        public String cast;
        @SerializedName("video_url")
        public String videoUrl;
        @SerializedName("director")
        public String director;
        @SerializedName("name")
        public String name;
        @SerializedName("rating")
        public float rating;
        @SerializedName("movie_genre")
        public String genre;
        @SerializedName("movie_language")
        public String language;
        /**
         * Starts at 1 for objects built with the no-argument constructor. The Parceler readers
         * overwrite it with the stored id.
         */
        @SerializedName("id")
        public int id = 1;
        @SerializedName("info")
        public String movieInfo;
        @SerializedName("movie_link")
        public String movieLink;
    }

    /**
     * The wrappers also copy the card fields this class gets from CardData, writing them after
     * these three.
     */
    @Parcel
    public static class Data extends CardData implements Serializable {

        @SerializedName("movies")
        public Movie[] movies;
        @SerializedName("card_sub_title")
        public String subtitle;
        @SerializedName("more_movies_count")
        public int movieCount;
    }

}
