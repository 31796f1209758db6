/*
 * Holds a trip-details section's title, help text, view-type code (JSON "dataViewType") and
 * collapsible flag kept as an int (JSON "collapsible").
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripDetailsBaseSectionData {
    @SerializedName("helptext") public String helptext;
    @SerializedName("dataViewType") public int viewType;
    @SerializedName("title") public String title;
    @SerializedName("collapsible") public int isCollapsible;

}
