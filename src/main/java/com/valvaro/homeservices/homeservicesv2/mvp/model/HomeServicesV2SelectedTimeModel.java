/*
 * Holds a selected slot as two ints, a division and a time, mapped from JSON by Gson and
 * parcelable through @Parcel.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2SelectedTimeModel {

    @SerializedName("selectedSlotDivision")
    public int selectedSlotDivision;

    @SerializedName("selectedSlotTime")
    public int selectedSlotTime;
}
