/*
 * Adds the video strings updated_time, views and dislike to MediaContent, all kept as text rather
 * than numbers.
 */
package com.valvaro.newfeed.data.media;

import com.google.gson.annotations.SerializedName;
import com.valvaro.newfeed.data.MediaContent;

public class VideoMediaContent extends MediaContent {

    @SerializedName("updated_time")
    public String updatedTime;

    @SerializedName("views")
    public String views;

    @SerializedName("dislike")
    public String dislike;

}
