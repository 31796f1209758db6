/*
 * Holds an issued offer code and its status. Gson fills the fields from JSON keys, and Parceler
 * builds instances through the empty constructor.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealOfferCode {

    @SerializedName("code")
    public String code;

    @SerializedName("link")
    public String link;

    /**
     * The expiry is kept as the raw JSON string and is not parsed.
     */
    @SerializedName("expiry_date")
    public String expiry;

    @SerializedName("transaction_id")
    public String transactionId;

    @SerializedName("status")
    public String status;

    public DealOfferCode() {
        //Empty constructor
    }

}
