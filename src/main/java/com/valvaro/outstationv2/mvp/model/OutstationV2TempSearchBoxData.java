/*
 * Holds a temporary search city, pickup place and coordinates; the Gson keys equal the field
 * names, and @Parcel lets the $$Parcelable wrapper carry it.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TempSearchBoxData {
    @SerializedName("tempLongitude") public double tempLongitude;
    @SerializedName("tempLatitude") public double tempLatitude;
    @SerializedName("tempCityName") public String tempCityName;
    @SerializedName("tempPickupLocation") public String tempPickupLocation;
}
