/*
 * One list row: an int viewType plus untyped viewData, cast by holders such as BannerViewHolder.
 */
package com.valvaro.outstationv2.models;

import com.google.gson.annotations.SerializedName;

public class OutstationV2ListItem {
    @SerializedName("viewType")
    public int viewType;
    @SerializedName("viewData")
    public Object viewData;
}
