/*
 * Gson target for a deal's detail reply: the deal itself, its tags, codes and stores, and two
 * further deal lists.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DealDetailResponse {

    @SerializedName("offer")
    public Deal offer;

    @SerializedName("tags")
    public DealTag[] tags;

    /**
     * A growable list, unlike the tags and stores arrays; it is null when the key is absent.
     */
    @SerializedName("offer_codes")
    public ArrayList<DealOfferCode> offerCodes;

    @SerializedName("stores")
    public DealStore[] stores;

    @SerializedName("deals_at_store")
    public DealGenericList dealsAtStore;

    @SerializedName("similar_deals")
    public DealGenericList similarDeals;

    @SerializedName("leadingCategory")
    public String leadingCategory;
}
