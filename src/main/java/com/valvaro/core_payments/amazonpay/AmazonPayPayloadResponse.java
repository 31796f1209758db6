package com.valvaro.core_payments.amazonpay;

import com.google.gson.annotations.SerializedName;

/**
 * The server-signed Amazon Pay charge request: encrypted payload with its key and iv.
 */
public class AmazonPayPayloadResponse {

    @SerializedName("payload")
    public String payload;

    @SerializedName("key")
    public String key;

    @SerializedName("iv")
    public String iv;
}
