/*
 * Plain data for one bookable time slot. Gson fills it from JSON using the serialized names, and
 * its Parcelable wrapper moves it between Android components.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesBookingTimeModel {

    @SerializedName("capacity")
    public String capacity;


    @SerializedName("externalAddressId")
    public String externalAddressId;

    /**
     * The JSON key "serviceId" fills the field named servicesId.
     */
    @SerializedName("serviceId")
    public String servicesId;

    @SerializedName("slotEndTime")
    public String slotEndTime;

    @SerializedName("slotEndTimeId")
    public Integer slotEndTimeId;


    @SerializedName("slotStartTime")
    public String slotStartTime;

    @SerializedName("slotStartTimeId")
    public Integer slotStartTimeId;

    @SerializedName("slotId")
    public String slotId;


    /**
     * isSelected has no serialized-name annotation, so Gson maps it by its field name. New
     * instances start false.
     */
    public boolean isSelected=false;

}
