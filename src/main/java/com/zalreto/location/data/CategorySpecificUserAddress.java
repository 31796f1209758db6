/*
 * Describes one user address that Gson maps from snake_case JSON keys and that Parceler carries
 * between Android components through CategorySpecificUserAddress$$Parcelable. Besides the address
 * text, locality and coordinates, it holds an id, a tag, a category, a company, integer flags and
 * a list of external mappings. Each mapping pairs an external address id with a company and a tag.
 * toString prints most fields for logging.
 */
package com.zalreto.location.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CategorySpecificUserAddress {
    @SerializedName("country")
    public String country;

    @SerializedName("address")
    public String address;

    @SerializedName("external_mappings")
    public List<ExternalMapping> externalMappings = new ArrayList<ExternalMapping>();

    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName("city")
    public String city;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("locality")
    public String locality;

    @SerializedName("vendor_serviceable")
    public int vendorServiceable;

    /**
     * Stored as an int, so the JSON value must be a number; a JSON true or false will not parse
     * into it.
     */
    @SerializedName("default")
    public int isDefault;

    @SerializedName("company")
    public String company;

    @SerializedName("id")
    public String id;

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
     * Leaves out firstName and externalMappings; string fields are quoted, while id, the ints and
     * the coordinates are printed bare.
     */
    @Override
    public String toString() {
        return "CategorySpecificUserAddress {" +
            "vendorServiceable=" + vendorServiceable +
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

    @Parcel
    public static class ExternalMapping {

        @SerializedName("external_address_id")
        public String externalAddressId;

        @SerializedName("company")
        public String company;

        @SerializedName("tag")
        public String tag;


    }
}
