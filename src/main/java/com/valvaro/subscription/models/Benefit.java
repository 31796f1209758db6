/*
 * Gson and Parceler model for one benefit entry; Gson fills each field from the named JSON key,
 * with the subtitle key landing in subTitle.
 */
package com.valvaro.subscription.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Benefit {
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("subtitle")
    public String subTitle;
    @SerializedName("deeplink")
    public String deeplink;
    @SerializedName("title")
    public String title;
}
