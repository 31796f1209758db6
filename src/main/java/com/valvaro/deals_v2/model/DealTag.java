/*
 * Gson and Parceler model for a tag label and the link it points to.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealTag {

    @SerializedName(value = "tag")
    public String tag;

    @SerializedName(value = "link")
    public String link;
}
