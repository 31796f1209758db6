/*
 * Top-level slot response that Gson fills from isValid and slotsBeanList, with each array element
 * holding one day's slots; Parceler makes it parcelable.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesSlotResponseBeanModel {

    @SerializedName("isValid")
    public boolean isValid;

    @SerializedName("slotsBeanList")
    public HomeServicesSlotBeanListModel[] homeServicesSlotBeanListModels;

}
