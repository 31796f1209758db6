/*
 * Gson-mapped order request with item, address, company, slot and quantity fields plus a list of
 * id-value attributes. Each field's JSON key comes from its SerializedName annotation rather than
 * from the field name.
 */
package com.valvaro.homeservices.homeservices.Models;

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
     * Maps to the JSON key "promisedDeliveryDate", which differs from the field name.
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

    /**
     * An attribute pairs an int id with a string value.
     */
    @Parcel
    public static class OrderAttribute{
        @SerializedName("attributeId")
        public int attributeId;

        @SerializedName("attributeValue")
        public String attributeValue;
    }
}
