/*
 * Pairs a payment type string with an attribute value string read from JSON.
 */
package com.zalreto.data;

import com.google.gson.annotations.SerializedName;

public class PaymentOption {

    @SerializedName("paymentType")
    public String paymentType;
    @SerializedName("attributeValue")
    public String attributeValue;

}
