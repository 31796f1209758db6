/*
 * Holds a slot lookup result that Gson reads from JSON: a validity flag and an array of per-date
 * slot entries.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesSlotResponseBeanModel {

    @SerializedName("isValid")
    public boolean isValid;

    @SerializedName("slotsBeanList")
    public HomeServicesSlotBeanListModel[] homeServicesSlotBeanListModels;
}
