/*
 * Rate card response data for home services: a wrapper holding the item list, item, vendor and
 * message strings, and a validity flag. Gson maps each field from its JSON key.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesRateCardModel {
    @SerializedName("rateCardWrapper")
    public HomeServicesRateCardWrapper rateCardWrapper;

    @SerializedName("itemId")
    public String itemId;

    @SerializedName("convenienceMessage")
    public String convenienceMessage;

    /**
     * Filled from the JSON key isValid, not from the field name.
     */
    @SerializedName("isValid")
    public boolean isResponseValid;

    @SerializedName("vendorId")
    public String vendorId;
}
