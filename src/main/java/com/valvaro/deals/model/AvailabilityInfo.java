/*
 * Gson target for offer availability; the boxed fields stay null when is_available or codes_left
 * is absent.
 */
package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class for checking offer availability
 */
public class AvailabilityInfo {

    @SerializedName("is_available")
    public Boolean available;

    @SerializedName("codes_left")
    public Integer codesLeft;
}
