/*
 * One location entry: a city name and id, a pick-up location text, and latitude and longitude as
 * doubles, each mapped by Gson from a same-named JSON key.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2GenericLocationModel {
    @SerializedName("cityName")
    public String cityName;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("cityId")
    public long cityId;

    @SerializedName("pickUpLocation")
    public String pickUpLocation;

    @SerializedName("longitude")
    public double longitude;
}
