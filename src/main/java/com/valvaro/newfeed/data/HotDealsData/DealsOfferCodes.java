/*
 * Holds one deal offer code, which Gson fills from JSON keys such as "code" and "is_redeemed" and
 * Parceler makes parcelable. Every field starts as an empty string or false, so fields the JSON
 * does not contain keep those values instead of null.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealsOfferCodes {

    @SerializedName("code")
    public String code = "";

    @SerializedName("code_pic")
    public String codePic = "";

    @SerializedName("resource_uri")
    public String resourceUri = "";
    @SerializedName("pin_code")
    public String pinCode = "";
    @SerializedName("is_redeemed")
    public Boolean isRedeemed = false;

    @SerializedName("expiry")
    public String offerExpiry = "";

    @SerializedName("modified_time")
    public String redeemedOn = "";
    @SerializedName("expired")
    public Boolean expired = false;

    @SerializedName("transaction_id")
    public String transactionId = "";

    @SerializedName("code_link")
    public String codeLink = "";

}
