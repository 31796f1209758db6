/*
 * Holds a cancellation status. Gson fills it from snake_case JSON keys, and the @Parcel annotation
 * makes it parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelStatus {
    @SerializedName("cancellation_id")
    public int cancellationId;
    @SerializedName("icon_id")
    public int iconId;
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
}
