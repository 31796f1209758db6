/*
 * Source and destination airports plus an icon URL and sub text, mapped from JSON by Gson and
 * parcelled by FightsCancelOnewayFlightDetails$$Parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FightsCancelOnewayFlightDetails {

    @SerializedName("des")
    public Airport des;

    @SerializedName("src")
    public Airport src;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("sub_text")
    public String subText;
}
