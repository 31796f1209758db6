/*
 * Holds an airline's code, web check-in URL, name and icon URL, mapped from JSON keys by Gson and
 * parcelable via Parceler.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Airline implements Serializable {

    @SerializedName ( "code" ) public String code;

    @SerializedName ( "webcheckin_url" ) public String webCheckinUrl;

    @SerializedName ( "name" ) public String name;

    @SerializedName ( "icon_url" ) public String iconUrl;
}
