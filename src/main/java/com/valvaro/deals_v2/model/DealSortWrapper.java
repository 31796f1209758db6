/*
 * Gson and Parceler model pairing a title with the sort options offered under it.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DealSortWrapper {
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "sorting_attr")
    public List<DealSortAttribute> sortingAttr;
}
