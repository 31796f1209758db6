/*
 * Holds the rate card items as a list, which Gson fills from the JSON key rateCardList.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesRateCardWrapper {
    @SerializedName("rateCardList")
    public List<HomeServicesRateCardItem> rateCardItemList;
}
