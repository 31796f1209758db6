/*
 * Holds one division of slot times. Gson maps it from JSON through the SerializedName keys, with
 * the list coming from slotValues, and Parceler makes it parcelable.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2SlotTimeDivision {

    @SerializedName("slotValues")
    public List<HomeServicesV2SlotTimeValueModel> homeServicesV2SlotTimeValueModelList;

    @SerializedName("selectedTimeItem")
    public int selectedTimeItem = -1;

    @SerializedName("slotKey")
    public String slotKey;

    @SerializedName("isLastSlotDivision")
    public boolean isLastSlotDivision;

    @SerializedName("slotDivisionIndex")
    public int slotDivisionIndex;

}
