/*
 * A trip details section whose list of single info items is read from the JSON key "data" and can
 * be parcelled through Parceler.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripSectionSingleInfoData extends OutstationV2TripDetailsBaseSectionData {
    @SerializedName("data")
    public List<OutstationV2TripDetailsSingleInfoItemData> list;
}
