/*
 * Four Gson-mapped strings (bg_color, icon_url, title, text_color) for one reinforcement slot,
 * parceled through direct field access.
 */
package com.valvaro.hotels.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HotelReinforcementItem {
    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("text_color")
    public String textColor;
}
