/*
 * A language option as delivered by JSON: a selected flag kept as an int, a display name and a
 * numeric id, made parcelable through Parceler.
 */
package com.valvaro.horoscope.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Language {
    @SerializedName("selected")
    public int defaultValue;

    @SerializedName("display_name")
    public String name;

    @SerializedName("language_id")
    public int id;
}
