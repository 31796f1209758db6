package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class holding an offer_id and its source
 */
public class OfferSource {

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("source")
    public String source;

}
