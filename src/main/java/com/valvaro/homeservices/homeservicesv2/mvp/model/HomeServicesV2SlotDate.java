/*
 * Holds one date with its slot divisions, mapped from JSON by Gson; the divisions arrive under the
 * slotsDivision key and the date string under date.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2SlotDate {

    @SerializedName("isAutoScrollRequiredForDate")
    public boolean isAutoScrollRequiredForDate;
    @SerializedName("isDateSelected")
    public boolean isDateSelected;
    @SerializedName("slotsDivision")
    public List<HomeServicesV2SlotTimeDivision> homeServicesV2SlotTimeDivisionList;
    @SerializedName("date")
    public String slotDate;
    /**
     * Starts at -1 until it is assigned.
     */
    @SerializedName("selectedSlotDivision")
    public int selectedSlotDivision = -1;
}
