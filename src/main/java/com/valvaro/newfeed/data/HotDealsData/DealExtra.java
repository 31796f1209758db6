/*
 * Holds per-deal follow data that Gson fills from the JSON keys named below, and
 * DealExtra$$Parcelable copies it through a Parcel.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealExtra {

    @SerializedName("no_followers")
    public Integer noFollowers;

    @SerializedName("text")
    public String text;

    @SerializedName("follow")
    public boolean follow;

    @SerializedName("category_id")
    public int categoryId;

}
