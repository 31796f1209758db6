/*
 * Gson model of one location sample. Boxed coordinates stay null when absent; duration and time
 * default to zero.
 */
package com.zalreto.controller;

import com.google.gson.annotations.SerializedName;

public class LocationPoint {

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("duration")
    public long duration;

    @SerializedName("time")
    public long time;
}
