/*
 * Gson and Parceler model for one sort option; Parceler pairs it with
 * DealSortAttribute$$Parcelable, which copies these five public fields. isSelected is a Boolean
 * and may be null.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealSortAttribute {
    @SerializedName(value = "icon")
    public String icon;
    @SerializedName(value = "is_selected")
    public Boolean isSelected;
    @SerializedName(value = "text")
    public String text;
    @SerializedName(value = "value")
    public String value;
    @SerializedName(value = "order")
    public String order;
}
