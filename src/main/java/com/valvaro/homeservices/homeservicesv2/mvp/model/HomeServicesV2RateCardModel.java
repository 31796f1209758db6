/*
 * Holds one rate-card response, which Gson reads from JSON keys and Parceler makes parcelable.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2RateCardModel {

    @SerializedName("rateCardWrapper")
    public HomeServicesV2RateCardWrapper rateCardWrapper;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("convenienceMessage")
    public String convenienceMessage;

    /**
     * The JSON key "isValid" is mapped onto isResponseValid.
     */
    @SerializedName("isValid")
    public boolean isResponseValid;

    @SerializedName("vendorId")
    public String vendorId;
}
