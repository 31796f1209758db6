/*
 * Holds the list of trip detail section entries that Gson fills from the JSON key "dataList",
 * parcelable through Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2FareBreakupModel {

    @SerializedName("dataList")
    public List<OutstationV2TripDetailsBaseSectionData> dataList;

}
