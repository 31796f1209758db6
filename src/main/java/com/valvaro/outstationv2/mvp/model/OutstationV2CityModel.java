/*
 * City id and name, filled by Gson from JSON keys of the same names and parcelable through
 * Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2CityModel {

    @SerializedName("cityId")
    public long cityId;

    @SerializedName("cityName")
    public String cityName;

}
