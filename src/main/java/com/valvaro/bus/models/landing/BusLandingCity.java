/*
 * City name and id that Gson reads from the keys cityName and id.
 */
package com.valvaro.bus.models.landing;

import com.google.gson.annotations.SerializedName;

public class BusLandingCity {

    @SerializedName("cityName")
    public String cityName;

    @SerializedName("id")
    public long cityId;
}
