/*
 * Gson-mapped feed card for a TV show reminder, whose Data adds one reminder block holding a
 * source URL, hint, channel, images, genre and title. @Parcel marks each class for Parceler, which
 * the $$Parcelable wrappers pair with.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class TvShowReminderFeed extends Feed{

    @SerializedName("data")
    public Data data;

    /**
     * Expects data to be set; returns a fixed-size one-element list holding data.id.
     */
    @Override
    public List<Integer> listIdsWithInCard() {
        return Arrays.asList(data.id);
    }

    @Override
    public Data getData() {
        return data;
    }

    @Parcel
    public static class Data extends CardData {
        @SerializedName(value = "tv_reminder")
        public TvShowReminder reminder;
    }

    @Parcel
    public static class TvShowReminder {

        @SerializedName(value = "source_url")
        public String sourceUrl;

        @SerializedName("hint_text")
        public String hintText;

        @SerializedName("channel_text")
        public String channelText;

        @SerializedName("image_urls")
        public ImageUrl imageUrl;

        @SerializedName("genre_text")
        public String genre;

        @SerializedName("title")
        public String title;
    }
}
