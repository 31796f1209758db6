/*
 * Holds the initiate checkout request fields. Gson maps each field to the JSON key in its
 * SerializedName, and @Parcel pairs the class with the $$Parcelable wrapper that copies these
 * public fields to and from a Parcel.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Model for Initiate checkout API request.
 */
@Parcel
public class OutstationV2InitiateCheckoutRequestModel {

    @SerializedName("listingHash")
    public String listingHash;

    @SerializedName("cabHash")
    public String cabHash;

    @SerializedName("dropTime")
    public long dropTime;

    /**
     * Sent as partnerData. The wrapper parcels it as a size followed by a null marker for each
     * item.
     */
    @SerializedName("partnerData")
    public List<OutstationV2PartnerMetaDataItem> partnerMetaDataItemList;

    /**
     * The JSON key is sourceCity; the numeric id travels separately as sourceCityId.
     */
    @SerializedName("sourceCity")
    public String sourceCityName;

    @SerializedName("dropLatitude")
    public double dropLatitude;

    @SerializedName("pickupTime")
    public long pickupTime;

    @SerializedName("pickupAddress")
    public String pickupAddress;

    @SerializedName("dropLongitude")
    public double dropLongitude;

    @SerializedName("selectedCar")
    public OutstationV2SelectedCarModel selectedCarModel;

    @SerializedName("pickupLongitude")
    public double pickupLongitude;

    @SerializedName("destinationCityId")
    public long destinationCityId;

    @SerializedName("destinationCity")
    public String destinationCityName;

    @SerializedName("sourceCityId")
    public long sourceCityId;

    @SerializedName("pickupLatitude")
    public double pickupLatitude;

}
