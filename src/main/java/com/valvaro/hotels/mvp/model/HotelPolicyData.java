/*
 * Holds a policy's text, subtext and description, filled from the JSON keys "text", "subtext" and
 * "desc".
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelPolicyData {
    @SerializedName("desc")
    public String description;
    @SerializedName("subtext")
    public String subtext;
    @SerializedName("text")
    public String text;


}
