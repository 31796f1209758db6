/*
 * Carries a listing search with pickup and drop coordinates, the pickup address, pickup and return
 * dates as longs, a filter list and a sort model that may be null, each under a Gson serialized
 * name, and is parceled through its wrapper.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class OutstationV2ListingRequestModel {
    @SerializedName("dropLatitude")
    public double dropLatitude;

    @SerializedName("returnDate")
    public long returnDate;

    @SerializedName("pickupAddress")
    public String pickupAddress;

    @SerializedName("filter")
    public List<OutstationV2ListingFilterRequestModel> filterRequestModelList;

    @SerializedName("dropLongitude")
    public double dropLongitude;

    @SerializedName("pickupLongitude")
    public double pickupLongitude;

    @SerializedName("pickupDate")
    public long pickupDate;

    @SerializedName("pickupLatitude")
    public double pickupLatitude;

    @SerializedName("sorting")
    public OutstationV2ListingSortRequestModel sortRequestModel;
}
