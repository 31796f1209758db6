/*
 * Gson target for a reply that carries a success flag and a message.
 */
package com.valvaro.deals_v2.model;

import com.google.gson.annotations.SerializedName;

public class ApiResult {

    @SerializedName("result")
    public boolean result;

    @SerializedName("msg")
    public String message;
}
