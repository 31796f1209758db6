/*
 * Holds one banner that Gson fills from the JSON keys img, link and type, and that is marked for
 * Parceler.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Banners {
    @SerializedName("img")
    public String imageUrl;

    @SerializedName("link")
    public String link;

    @SerializedName("type")
    public int type;
}
