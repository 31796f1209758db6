/*
 * Maps a city JSON object with the keys cityName and id to two public fields.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("cityName")
    public String cityName;

    @SerializedName("id")
    public int cityId;
}
