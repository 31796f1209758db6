/*
 * Holds a Gson-mapped payment status: status and message strings plus a redirect URL.
 */
package com.valvaro.core_payments.activity.model;

import com.google.gson.annotations.SerializedName;

public class PaymentStatusResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("redirectUrl")
    public String redirectUrl;
}
