/*
 * Status reply holding a status string with a message and a reason, all read from JSON.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("reason")
    public String reason;
}
