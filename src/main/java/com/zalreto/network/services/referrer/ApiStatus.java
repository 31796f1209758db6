/*
 * Gson model of an API reply with a numeric status and a message.
 */
package com.zalreto.network.services.referrer;

import com.google.gson.annotations.SerializedName;

public class ApiStatus {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

}
