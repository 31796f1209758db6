/*
 * Holds a reply's text and numeric status, which Gson maps from the JSON keys responseText and
 * status.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FoodFavouriteResponseData {
    @SerializedName("responseText")
    public String message;

    @SerializedName("status")
    public int state;
}
