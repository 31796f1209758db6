/*
 * Holds a deal's remaining-code total and its list of DealsOfferCodes, filled by Gson from the
 * nested offercodes object.
 */
package com.valvaro.newfeed.data.HotDealsData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer codes for a deal!
 */

public class HotDealOfferCodes{

    @Expose
    @SerializedName("total_codes_left")
    public Integer totalCodesLeft;
    @Expose
    @SerializedName("offercodes")
    public List<DealsOfferCodes> offerCodes = new ArrayList<>();

}
