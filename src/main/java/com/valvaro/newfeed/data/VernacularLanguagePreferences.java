package com.valvaro.newfeed.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One news language the user can choose; state 1 is the selected language, 0 one that can be
 * selected.
 */
@Parcel
public class VernacularLanguagePreferences {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("state")
    public int state;
}
