package com.valvaro.deals.model;

import com.google.gson.annotations.SerializedName;

/**
 * Generic class to represent status responses
 */
public class StatusResponse {

    /**
     * Primitive, so a response without "status" reads as false.
     */
    @SerializedName("status")
    public boolean status;

}
