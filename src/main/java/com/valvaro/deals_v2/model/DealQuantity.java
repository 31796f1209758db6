package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * The order limit of a deal: at most max codes in one order; max is null when unlimited.
 */
public class DealQuantity {

    @SerializedName("max")
    public Integer max;
}
