/*
 * Lucky charm part of a horoscope. Gson maps the color, number, number_key, color_key, color_code
 * and text_color_code keys into these fields, and Parceler carries the object through a Parcel.
 */
package com.valvaro.horoscope.data;

import com.google.gson.annotations.SerializedName;

import modularity.core.ContentMarker;

import org.parceler.Parcel;

@Parcel
public class LuckyCharm implements ContentMarker {
    @SerializedName("color")
    public String colorName;

    @SerializedName("number")
    public int number;

    @SerializedName("number_key")
    public String numberKey;

    @SerializedName("color_key")
    public String colorKey;

    @SerializedName("color_code")
    public String colorCode;

    @SerializedName("text_color_code")
    public String textColor;
}
