/*
 * Popular-tag holder whose text and subText come from the JSON keys txt and sub_text, and link
 * from link.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealPopularTagModel {
    @SerializedName("txt")
    public String text;
    @SerializedName("sub_text")
    public String subText;
    @SerializedName("link")
    public String link;

    public DealPopularTagModel() {
    }
}
