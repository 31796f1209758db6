/*
 * Availability response for one home-service item, which Gson maps from JSON and Parceler can
 * pack; the nested slot data arrives under the slotResponseBean key.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesAvailabilityResponseModel {

    @SerializedName("itemId")
    public int itemId;

    @SerializedName("companyId")
    public String companyId;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("price")
    public int price;

    @SerializedName("isValid")
    public boolean isValid;

    /**
     * The JSON key slotResponseBean fills this field, and it stays null when that key is absent.
     */
    @SerializedName("slotResponseBean")
    public HomeServicesSlotResponseBeanModel homeServicesSlotResponseBeanModel;
}
