/*
 * Holds a titled text note, filled by Gson from the JSON keys "title" and "text" and copied across
 * a Parcel by Notes$$Parcelable.
 */
package com.valvaro.flightsv2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Notes implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;
}
