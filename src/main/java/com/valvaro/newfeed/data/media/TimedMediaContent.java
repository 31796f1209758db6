/*
 * Adds the updated_time string to the fields MediaContent already maps from JSON.
 */
package com.valvaro.newfeed.data.media;

import com.google.gson.annotations.SerializedName;
import com.valvaro.newfeed.data.MediaContent;

public class TimedMediaContent extends MediaContent {

    @SerializedName("updated_time")
    public String updatedTime;

}
