/*
 * Holds the fields of a home services order request, including an array of id and value
 * attributes. Gson SerializedName annotations give the JSON keys, and the @Parcel mark pairs the
 * class with its Parcel wrapper.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesOrderRequestModel {
    @SerializedName("itemId")
    public int itemId;

    @SerializedName("externalAddressId")
    public String externalAddressId;

    @SerializedName("companyId")
    public String companyId;

    @SerializedName("orderSource")
    public String orderSource;

    /**
     * The JSON key is promisedDeliveryDate while the field is promiseDeliveryDate, so renaming the
     * field leaves the JSON shape unchanged.
     */
    @SerializedName("promisedDeliveryDate")
    public String promiseDeliveryDate;

    @SerializedName("quantity")
    public int quantity;

    @SerializedName("orderAttributes")
    public OrderAttribute[] orderAttributes;

    @SerializedName("externalSlotId")
    public String externalSlotId;

    @SerializedName("addressId")
    public String addressId;

    @Parcel
    public static class OrderAttribute {
        /**
         * The Parcel wrappers call this public no-argument constructor before they set the fields
         * one by one.
         */
        public OrderAttribute() {

        }

        @SerializedName("attributeId")
        public int attributeId;
        @SerializedName("attributeValue")
        public String attributeValue;
    }
}
