/*
 * Describes a selected car offer as public fields that Gson fills by JSON key and Parceler can
 * parcel. Prices, seat capacity and identifiers are all kept as strings.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2SelectedCarModel {

    /**
     * Filled from the JSON key "notes", which differs from the field name.
     */
    @SerializedName("notes")
    public List<String> notesList;

    /**
     * Filled from the JSON key "tripDetails".
     */
    @SerializedName("tripDetails")
    public List<OutstationV2TripDetailsMetaDataItem> tripDetailsMetaDataItemList;

    @SerializedName("finalPricePerKm")
    public String finalPricePerKm;

    @SerializedName("seatCapacity")
    public String seatCapacity;

    @SerializedName("partnerCarType")
    public String partnerCarType;

    @SerializedName("carType")
    public String carType;

    @SerializedName("partnerLogo")
    public String partnerLogo;

    @SerializedName("finalEstimateFare")
    public String finalEstimateFare;

    @SerializedName("partnerId")
    public String partnerId;

    @SerializedName("carImage")
    public String carImage;

    @SerializedName("title")
    public String title;
}
