/*
 * Holds one key/value string pair, read from JSON by Gson and parcelable through Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2PartnerMetaDataItem {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;
}
