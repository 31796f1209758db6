/*
 * Carries a payment id, order id and payment method under the JSON keys shown, and is parcelable
 * through Parceler.
 */
package com.valvaro.cabs.data;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PaymentMethodRequest {

    @SerializedName(value = "payment_id")
    public String paymentId;

    @SerializedName(value = "order_id")
    public String OrderId;

    @SerializedName(value = "payment_method")
    public String paymentType;
}
