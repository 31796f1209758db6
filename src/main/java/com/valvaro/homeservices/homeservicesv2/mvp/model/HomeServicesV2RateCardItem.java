/*
 * A name and value string pair that Gson reads from JSON; Parceler can wrap it.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2RateCardItem {

    @SerializedName("itemName")
    public String itemName;

    @SerializedName("itemValue")
    public String itemValue;
}
