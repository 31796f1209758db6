/*
 * Offer availability metadata for Gson; the boxed fields remain null when their keys are missing.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Meta Data for Offers
 */

public class OfferMeta {

    @SerializedName("is_available")
    public Boolean available;

    @SerializedName("codes_left")
    public Integer codesLeft;

}
