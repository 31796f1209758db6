/*
 * Holds one date's slot data, mapped from JSON by Gson and made parcelable by Parceler; isSelected
 * starts false and has no @SerializedName, so Gson matches it by field name.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesSlotBeanListModel {

    @SerializedName("date")
    public String date;

    @SerializedName("valid")
    public boolean valid;

    public boolean isSelected = false;

    @SerializedName("lsBookingCapacityList")
    public HomeServicesBookingTimeModel[] bookingCapacityList;

}
