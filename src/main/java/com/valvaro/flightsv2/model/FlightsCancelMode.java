/*
 * Holds one cancellation mode option. Gson leaves isSelected and id at 0 when their JSON keys are
 * absent.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FlightsCancelMode {

    @SerializedName("is_selected")
    public int isSelected;

    @SerializedName("id")
    public int id;

    @SerializedName("text")
    public String text;

    @SerializedName("subText")
    public String subText;
}
