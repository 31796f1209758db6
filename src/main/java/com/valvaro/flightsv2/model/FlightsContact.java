/*
 * Holds a contact's title and deeplink, mapped from JSON and parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsContact {
    @SerializedName("title")
    public String title;
    @SerializedName("deeplink")
    public String deeplink;
}
