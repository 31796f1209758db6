/*
 * Describes a user's trip search: source and destination cities by id, name and coordinates, the
 * pickup location, the departure time, an optional return time and a price string. Gson maps each
 * field from the JSON key of the same name, and @Parcel lets Parceler pass the model between
 * Android components.
 */
package com.valvaro.outstationv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class OutstationV2UserSearchModel {
    @SerializedName("departDateTime")
    public Date departDateTime;
    @SerializedName("destinationCityId")
    public long destinationCityId;
    @SerializedName("destinationCityLatitude")
    public double destinationCityLatitude;
    @SerializedName("destinationCityLongitude")
    public double destinationCityLongitude;
    @SerializedName("destinationCityName")
    public String destinationCityName;
    /**
     * Says whether returnDateTime is to be used; nothing in this class keeps the flag and the date
     * in sync.
     */
    @SerializedName("isReturnDatePresent")
    public boolean isReturnDatePresent;
    @SerializedName("price")
    public String price;
    @SerializedName("returnDateTime")
    public Date returnDateTime;
    @SerializedName("sourceCityId")
    public long sourceCityId;
    @SerializedName("sourceCityLatitude")
    public double sourceCityLatitude;
    @SerializedName("sourceCityLongitude")
    public double sourceCityLongitude;
    @SerializedName("sourceCityName")
    public String sourceCityName;
    @SerializedName("sourcePickupLocation")
    public String sourcePickupLocation;
}
