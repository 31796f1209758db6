/*
 * Plain record of four strings that Gson fills from JSON keys of the same names, marked @Parcel so
 * Parceler can wrap it.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripDetailsMetaDataItem {

    @SerializedName("chargeType")
    public String chargeType;

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public String value;

    @SerializedName("key")
    public String key;
}
