/*
 * Carries a cab summary that Gson reads from JSON through the SerializedName keys: display title,
 * ETA text, two int values and optional CarInfo details, made parcelable by @Parcel.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CabInfoSummaryModel {

    @SerializedName("display_title")
    public String displayTitle;

    @SerializedName("eta_text")
    public String etaText;

    @SerializedName("ic_service_type")
    public int icServiceType;

    @SerializedName("ic_cab_type")
    public int icCabType;

    @SerializedName("info")
    public CarInfo carInfo;
}
