/*
 * Plain link-and-title holder that Gson fills from the matching JSON keys and Parceler can parcel.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealOthers {
    @SerializedName("title")
    public String title;
    @SerializedName("link")
    public String link;

    public DealOthers() {
    }
}
