/*
 * One rate card entry, held as a name string and a value string that Gson maps from JSON.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesRateCardItem {
    @SerializedName("itemName")
    public String itemName;
    @SerializedName("itemValue")
    public String itemValue;
}
