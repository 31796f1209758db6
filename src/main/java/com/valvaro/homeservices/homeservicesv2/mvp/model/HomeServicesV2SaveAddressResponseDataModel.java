/*
 * Holds one address record mapped from JSON by Gson through the SerializedName keys, together with
 * its nested ExternalMapping entries. The @Parcel annotation pairs it with
 * HomeServicesV2SaveAddressResponseDataModel$$Parcelable, which reads and writes these public
 * fields directly.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class HomeServicesV2SaveAddressResponseDataModel {

    @SerializedName("vendorServicable")
    public int vendorServicable;
    @SerializedName("id")
    public String id;
    @SerializedName("address")
    public String address;
    /**
     * The JSON key default maps to isDefault. Because the field is an int, it holds whatever
     * number arrives rather than a boolean.
     */
    @SerializedName("default")
    public int isDefault;
    @SerializedName("tag")
    public String tag;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("company")
    public String company;
    @SerializedName("category")
    public String category;
    @SerializedName("locality")
    public String locality;
    @SerializedName("city")
    public String city;
    @SerializedName("state")
    public String state;
    @SerializedName("country")
    public String country;
    @SerializedName("landmark")
    public String landmark;
    /**
     * This JSON key is snake_case first_name, unlike most other keys, which match the field names.
     */
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName("shouldHideSeparator")
    public boolean shouldHideSeparator;

    /**
     * The list starts empty. If it is set to null, the Parcelable wrapper writes and restores it
     * as null rather than as an empty list.
     */
    @SerializedName("external_mappings")
    public List<ExternalMapping> externalMappings = new ArrayList<>();

    /**
     * Groups an external_address_id with its company and tag. It is wrapped on its own by
     * ExternalMapping$$Parcelable and as list entries by the parent's wrapper.
     */
    @Parcel
    public static class ExternalMapping {

        @SerializedName("external_address_id")
        public String externalAddressId;
        @SerializedName("company")
        public String company;
        @SerializedName("tag")
        public String tag;

    }

    /**
     * Lists the scalar address fields as text. firstName, shouldHideSeparator and externalMappings
     * do not appear in the output, and id is printed without quotes.
     */
    @Override
    public String toString() {
        return "HomeServicesV2SaveAddressResponseDataModel{" +
                "vendorServicable=" + vendorServicable +
                ", id=" + id +
                ", address='" + address + '\'' +
                ", isDefault=" + isDefault +
                ", tag='" + tag + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", company='" + company + '\'' +
                ", category='" + category + '\'' +
                ", locality='" + locality + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", landmark='" + landmark + '\'' +
                '}';
    }
}
