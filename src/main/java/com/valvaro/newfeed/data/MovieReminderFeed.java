/*
 * A feed card whose Data adds one movie to the shared card fields, and which reports that card's
 * single id.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class MovieReminderFeed extends Feed {

    /**
     * Returns a one-entry list holding data.id, read from data when called.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        return Arrays.asList(data.id);
    }

    @SerializedName("data")
    public Data data;

    @Parcel
    public static class Data extends Feed.CardData {

        @SerializedName("movie_reminder")
        public MoviesFeed.Movie movie;

    }

    /**
     * Narrows the return type to Data, so callers get movie without a cast.
     */
    @Override
    public Data getData() {
        return data;
    }
}
