/*
 * Price filter option for seat selection, mapped from the JSON keys price, allPrice and
 * isSelected, and made parcelable through Parceler.
 */
package com.valvaro.bus.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BusSeatPriceFilterModel {

    @SerializedName("price")
    public double price;

    @SerializedName("allPrice")
    public String defaultFilter;

    @SerializedName("isSelected")
    public boolean isSelected;
}
