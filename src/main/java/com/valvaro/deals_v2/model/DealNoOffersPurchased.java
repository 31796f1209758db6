/*
 * Holds the message shown when no offers were purchased. Gson fills the five strings from
 * snake_case JSON keys, and Parceler builds instances through the no-argument constructor.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DealNoOffersPurchased {

    @SerializedName("button_text")
    public String buttonText;

    @SerializedName("subtitle")
    public String subTitle;

    @SerializedName("link")
    public String link;

    @SerializedName("title")
    public String title;

    @SerializedName("coupon_code")
    public String couponCode;

    public DealNoOffersPurchased() {
        //Empty constructor
    }

}
