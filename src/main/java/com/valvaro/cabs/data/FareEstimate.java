/*
 * Fare estimate read from snake_case JSON keys into camelCase fields. Every value, including
 * numeric ones such as the fares and the surge multiplier, is kept as a String, so callers must
 * parse it when they need a number.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class FareEstimate {
    @SerializedName("minimum_fare")
    public String minimumFare;

    @SerializedName("maximum_fare")
    public String maximumFare;

    @SerializedName("fare_id")
    public String fareId;

    @SerializedName("surge_multiplier")
    public String surgeMultiplier;

    @SerializedName("average_price")
    public String averagePrice;

    @SerializedName("trip_amount")
    public String tripAmount;

    @SerializedName("original_fare")
    public String originalFare;

    @SerializedName("low_peak_pricing_text")
    public String lowPeakPricingText;

    @SerializedName("fare_drop_pricing_text")
    public String fareDropPricingText;
}
