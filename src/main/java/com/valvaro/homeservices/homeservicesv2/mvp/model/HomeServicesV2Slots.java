/*
 * Holds the slot data for one product: the dates under slotDates, the product fields, and a
 * selected date position that starts at 0. itemId is bound to the JSON key productId, not itemId.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2Slots {

    @SerializedName("slotDates")
    public List<HomeServicesV2SlotDate> homeServicesV2SlotDateList;

    @SerializedName("selectedDatePosition")
    public int selectedDatePosition = 0;

    @SerializedName("productId")
    public String itemId;

    @SerializedName("productName")
    public String productName;

    @SerializedName("toolTipText")
    public String tooltipText;

    @SerializedName("isValid")
    public boolean isValid;

    @SerializedName("vendorId")
    public String vendorId;

}
