/*
 * Holds the list of rate-card items that Gson fills from the "rateCardList" key.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2RateCardWrapper {

    @SerializedName("rateCardList")
    public List<HomeServicesV2RateCardItem> rateCardItemList;
}
