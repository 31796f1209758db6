/*
 * Gson-mapped rate card entry: one name string and its matching value string.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesRateCardItem {

    @SerializedName("itemName")
    public String itemName;

    @SerializedName("itemValue")
    public String itemValue;
}
