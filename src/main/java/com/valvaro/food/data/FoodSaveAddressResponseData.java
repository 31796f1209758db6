/*
 * Holds one saved address as the JSON payload describes it, with Gson mapping each JSON key to a
 * field through SerializedName. The Parceler Parcel annotation lets the object and its nested
 * ExternalMapping records pass through Android Parcels. The wrapper classes do this by reading and
 * writing every public field in a fixed order.
 */
package com.valvaro.food.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FoodSaveAddressResponseData {

    @SerializedName("id")
    public String id;

    @SerializedName("address")
    public String address;

    @SerializedName("zipcode")
    public String zipcode;

    @SerializedName("city")
    public String city;

    @SerializedName("state")
    public String state;

    @SerializedName("country")
    public String country;

    @SerializedName("locality")
    public String locality;

    @SerializedName("landmark")
    public String landmark;

    /**
     * The JSON key default maps to an int rather than a boolean. The parcel wrappers copy it as a
     * raw int, so values other than 0 and 1 survive too.
     */
    @SerializedName("default")
    public int isDefault;

    @SerializedName("tag")
    public String tag;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("latitude")
    public double latitude;

    /**
     * Starts as an empty list, but a parcel that recorded a null list restores it as null, so
     * readers cannot rely on it being non-null.
     */
    @SerializedName("external_mappings")
    public List<ExternalMapping> externalMappings = new ArrayList<>();

    @SerializedName("vendorServicable")
    public int vendorServicable;

    @SerializedName("company")
    public String company;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("category")
    public String category;

    @SerializedName("shouldHideSeparator")
    public boolean shouldHideSeparator;

    /**
     * One external mapping entry. The parcel wrappers write its three strings in the order
     * externalAddressId, company, tag.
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
     * Leaves out externalMappings, firstName and shouldHideSeparator. It also prints id without
     * quotes, so a null id and the text null look the same in the output.
     */
    @Override
    public String toString() {
        return "FoodSaveAddressResponseData{" +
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
