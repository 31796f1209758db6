/*
 * Holds one selectable time slot, with each field mapped by Gson from the JSON key of the same
 * name and made parcelable by Parceler. Capacity and every id are kept as strings, and
 * isTimeSelected is a plain boolean.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2SlotTimeValueModel {

    @SerializedName("externalAddressId")
    public String externalAddressId;

    @SerializedName("slotEndTime")
    public String slotEndTime;

    @SerializedName("isTimeSelected")
    public boolean isTimeSelected;

    @SerializedName("slotEndTimeId")
    public String slotEndTimeId;

    @SerializedName("slotStartTime")
    public String slotStartTime;

    @SerializedName("slotId")
    public String slotId;

    @SerializedName("slotStartTimeId")
    public String slotStartTimeId;

    @SerializedName("serviceId")
    public String serviceId;

    @SerializedName("capacity")
    public String capacity;

}
