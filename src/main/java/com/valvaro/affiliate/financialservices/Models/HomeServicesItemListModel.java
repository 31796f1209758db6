/*
 * Plain data for one listing entry, filled by Gson from the serialized JSON keys and parceled by
 * its wrapper. Several Java names differ from their keys, so renaming a field does not change the
 * JSON mapping.
 */
package com.valvaro.affiliate.financialservices.Models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class HomeServicesItemListModel {

    /**
     * itemId and price are primitives, so if the JSON omits them they keep the default 0.
     */
    @SerializedName("itemId")
    public int itemId;

    /**
     * The JSON key "longDescription" fills productLongDescription, and "shortDescription" below
     * fills productShortDescription.
     */
    @SerializedName("longDescription")
    public String productLongDescription;

    @SerializedName("shortDescription")
    public String productShortDescription;

    @SerializedName("isRateCardAvailable")
    public boolean isRateCardAvailable;

    @SerializedName("priceMessageText")
    public String priceMessageText;

    @SerializedName("price")
    public double price;

    /**
     * The JSON key "imgUrl" fills imageUrl.
     */
    @SerializedName("imgUrl")
    public String imageUrl;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("productOnInspectionMessage")
    public String productOnInspectionMessage;

    @SerializedName("description")
    public String description ;

    @SerializedName("title")
    public String title ;

}
