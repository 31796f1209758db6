/*
 * Holds a vendor's rate card as read from JSON by Gson. The @Parcel annotation lets it be carried
 * through an Android Parcel.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesRateCardModel {
    @SerializedName("vendorId")
    public String vendorId;

    @SerializedName("rateCardWrapper")
    public HomeServicesRateCardWrapper rateCardWrapper;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("convenienceMessage")
    public String convenienceMessage;

    /**
     * The JSON key "isValid" fills this differently named field.
     */
    @SerializedName("isValid")
    public boolean isResponseValid;

}
