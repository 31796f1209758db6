/*
 * Address fields that Gson serializes under the keys shown and that are parcelled between Android
 * components through SaveAddressRequest$$Parcelable. Unlike the other address classes, it has no
 * id field, and it adds a flat number to the address, tag, company, category and coordinate
 * fields.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SaveAddressRequest {

    @SerializedName("default")
    public int isDefault;

    @SerializedName("country")
    public String country;

    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName("city")
    public String city;

    @SerializedName("locality")
    public String locality;

    @SerializedName("address")
    public String address;

    @SerializedName("tag")
    public String tag;

    @SerializedName("company")
    public String company;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("category")
    public String category;

    @SerializedName("state")
    public String state;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("landmark")
    public String landmark;

    @SerializedName("flatNo")
    public String flatNo;

}
