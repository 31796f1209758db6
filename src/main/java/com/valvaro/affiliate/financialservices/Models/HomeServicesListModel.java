/*
 * Top-level listing data, made of a title, an array of banners and an array of items. Gson fills
 * it and its wrapper parcels it.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesListModel {

    @SerializedName("title")
    public String title;

    @SerializedName("banners")
    public LeadGenerationBannerModel[] banners;

    /**
     * The JSON key "listing" fills items.
     */
    @SerializedName("listing")
    public HomeServicesItemListModel[] items;
}
