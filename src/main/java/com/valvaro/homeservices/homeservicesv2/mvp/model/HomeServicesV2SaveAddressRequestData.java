/*
 * Holds the address fields of a save-address request, which Gson maps to JSON keys and Parceler
 * makes parcelable. Most keys match the field names, but some do not, so renaming a field is safe
 * only while its annotation is kept. The parcel wrapper writes these fields in its own order, not
 * in this declaration order.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2SaveAddressRequestData {

    @SerializedName("country")
    public String country;

    @SerializedName("address")
    public String address;

    @SerializedName("storeId")
    public String storeId;

    @SerializedName("city")
    public String city;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("locality")
    public String locality;

    /**
     * The JSON key uses snake case, unlike the other keys here.
     */
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("zipcode")
    public String zipcode;

    /**
     * The JSON key "default" is read into an int, so the value in the JSON has to be numeric.
     */
    @SerializedName("default")
    public int isDefault;

    @SerializedName("flatNo")
    public String flatNo;

    @SerializedName("externLocalityId")
    public String externLocalityId;

    @SerializedName("company")
    public String company;

    @SerializedName("tag")
    public String tag;

    @SerializedName("state")
    public String state;

    @SerializedName("category")
    public String category;

    @SerializedName("landmark")
    public String landmark;

    @SerializedName("longitude")
    public double longitude;

    /**
     * The JSON key "externalCityId" fills cityId, which the parcel wrapper stores sixth even
     * though it is declared last here.
     */
    @SerializedName("externalCityId")
    public String cityId;

}
