/*
 * Holds one deal category, whose icon, link and title Gson maps from JSON keys of the same names.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealCategory {
    @SerializedName("icon")
    public String icon;

    @SerializedName("link")
    public String link;

    @SerializedName("title")
    public String title;
}
