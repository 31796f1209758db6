package com.valvaro.outstationv2.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Parcel index is disabled, so parceling goes through the generated wrapper class directly.
 */
@Parcel
public class OutstationV2CollapsibleHeaderCallbackModel {

    /**
     * is checking if view is collapsed or expanded
     */
    @SerializedName("isCollapsed")
    public boolean isCollapsed;

    /**
     * position when clicked
     */
    @SerializedName("adapterItemPosition")
    public int adapterItemPosition;

    /**
     * section position to collapsed and expanded
     */
    @SerializedName("sectionPosition")
    public int sectionPosition;
}
