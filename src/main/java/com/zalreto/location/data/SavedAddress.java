/*
 * Gson reads one stored address into this class: a numeric id, address text, company, category,
 * tag, locality through country, and coordinates.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

public class SavedAddress {

    @SerializedName("id")
    public int addressId;

    @SerializedName("address")
    public String address;

    @SerializedName("company")
    public String company;

    @SerializedName("category")
    public String category;

    @SerializedName("country")
    public String country;

    @SerializedName("tag")
    public String tag;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("city")
    public String city;

    @SerializedName("locality")
    public String locality;

    @SerializedName("state")
    public String state;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("zipcode")
    public String zipcode;
}
