/*
 * Holds an order and a payment config together; the SerializedName keys fix the JSON field names
 * for Gson, and the Parceler annotations mark the class and its no-argument constructor for parcel
 * conversion.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.data;

import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MergedOrderPaymentData {

    @SerializedName("orderDataBean")
    public OrderDataBean orderDataBean;

    @SerializedName("paymentMethodResponse")
    public PaymentConfig paymentMethodResponse;

    @ParcelConstructor
    public MergedOrderPaymentData() {
        // do nothing
    }
}
