/*
 * Adds the tweet strings updated_time, favorites and retweets to MediaContent; the counts stay as
 * text, so parse them before doing arithmetic.
 */
package com.valvaro.newfeed.data.media;

import com.google.gson.annotations.SerializedName;
import com.valvaro.newfeed.data.MediaContent;

public class TweetMediaContent extends MediaContent {

    @SerializedName("updated_time")
    public String updatedTime;

    @SerializedName("favorites")
    public String favorites;

    @SerializedName("retweets")
    public String retweets;

}
