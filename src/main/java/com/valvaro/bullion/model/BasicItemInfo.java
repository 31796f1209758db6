/*
 * Data holder for an icon URL, label and description, filled by Gson from JSON and parceled
 * through Parceler.
 */
package com.valvaro.bullion.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BasicItemInfo {
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("label")
    public String label;
    @SerializedName("desc")
    public String desc;
}
