/*
 * Holds the rate-card item list that Gson fills from the JSON key "rateCardList".
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesRateCardWrapper {
    @SerializedName("rateCardList")
    public List<HomeServicesRateCardItem> rateCardItemList;

}
