/*
 * Model for a media feed card whose fields Gson maps from JSON keys given by SerializedName, made
 * parcelable through Parceler's @Parcel annotation. It holds a single Data payload, extending
 * CardData with content, category and timing fields.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;

@Parcel
public class MediaFeed extends Feed {

    @SerializedName("data")
    public Data data;

    @Override
    public List<Integer> listIdsWithInCard() {
        // Returns a one-element list holding the payload's id, so data must be set before this is
        // called.
        return Arrays.asList(data.id);
    }

    @Override
    public Data getData() {
        return data;
    }

    /**
     * Adds the media-specific JSON fields below to the CardData it extends.
     */
    @Parcel
    public static class Data extends CardData {
        @SerializedName("content")
        public MediaContent[] mediaContent;

        @SerializedName("new_stories")
        public String newStoriesText;

        @SerializedName("preference_id")
        public String preferenceId;

        @SerializedName("categories")
        public MediaCategory[] mediaCategories;

        @SerializedName("updated_time")
        public long updateTime;

        @SerializedName("priority")
        public int priority;

        @SerializedName("system_time")
        public long systemTime;

        /**
         * Kept as the int that arrives in the JSON rather than a boolean.
         */
        @SerializedName("is_native")
        public int isNative;
    }
}
