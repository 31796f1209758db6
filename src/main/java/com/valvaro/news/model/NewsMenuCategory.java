/*
 * Holds a menu's tab categories and overflow items, read from JSON by Gson and made parcelable
 * through Parceler.
 */
package com.valvaro.news.model;

import com.google.gson.annotations.SerializedName;

import modularity.core.NewsCategory;

import org.parceler.Parcel;

@Parcel
public class NewsMenuCategory {

    @SerializedName("categories")
    public NewsCategory[] tabsList;

    @SerializedName("overflow")
    public OverflowMenuItem[] overflowList;

}
