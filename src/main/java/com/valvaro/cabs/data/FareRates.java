/*
 * Rate card read from snake_case JSON: base fare, per-distance and per-minute costs, surge,
 * minimum distance and night charges, all as strings, with currency and distance_unit telling how
 * the amounts are to be read.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class FareRates {

    @SerializedName("base_fare")
    public String baseFare;

    @SerializedName("cost_per_distance")
    public String costPerDistance;

    @SerializedName("cost_per_minute")
    public String costPerMinute;

    @SerializedName("currency")
    public String currency;

    @SerializedName("surge_multiplier")
    public String surgeMultiplier;

    @SerializedName("minimum_distance")
    public String minimumDistance;

    @SerializedName("night_charges")
    public String nightCharges;

    @SerializedName("message")
    public String message;

    @SerializedName("distance_unit")
    public String distanceUnit;
}
