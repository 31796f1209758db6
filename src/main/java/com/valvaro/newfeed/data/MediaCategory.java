/*
 * Holds a media category's name and numeric id, mapped from JSON and parcelable.
 */
package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MediaCategory {
    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public int id;
}
