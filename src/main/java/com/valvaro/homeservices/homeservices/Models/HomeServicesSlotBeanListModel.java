/*
 * Holds one date's slot entry as read from JSON by Gson: a validity flag and an array of booking
 * times, plus an isSelected flag.
 */
package com.valvaro.homeservices.homeservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesSlotBeanListModel {
    /**
     * Sets isSelected to false whenever an instance is created through this constructor.
     */
    public HomeServicesSlotBeanListModel(){
        isSelected = false;
    }

    @SerializedName("date")
    public String date;

    @SerializedName("valid")
    public boolean valid;

    @SerializedName("lsBookingCapacityList")
    public HomeServicesBookingTimeModel[] bookingCapacityList;

    public boolean isSelected;
}
