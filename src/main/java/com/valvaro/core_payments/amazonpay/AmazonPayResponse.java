package com.valvaro.core_payments.amazonpay;

import com.google.gson.annotations.SerializedName;

/**
 * The server's verification of an Amazon Pay result; payload, when present, is the signed status
 * request to poll with.
 */
public class AmazonPayResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("payload")
    public AmazonPayPayloadResponse payload;
}
