/*
 * Gson-mapped list screen payload holding a title, banners and an items array; items is read from
 * the JSON key "listing".
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesListModel {

    @SerializedName("title")
    public String title;

    @SerializedName("banners")
    public LeadGenerationBannerModel[] banners;

    @SerializedName("listing")
    public HomeServicesItemListModel[] items;
}
