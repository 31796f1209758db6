/*
 * Represents a successful payment: getPaymentState reports PAYMENT_SUCCESS, and getDescription
 * returns the description field, which the orderId constructor presets to "Payment Successful".
 */
package com.valvaro.core_payments.payments_v2.data.status;

import org.parceler.Parcel;

@Parcel
public class PaymentSuccess extends PaymentStatus {

    public PaymentSuccess() {
    }

    public PaymentSuccess(long orderId) {
        super(orderId);
        description = "Payment Successful";
    }

    @Override
    public int getPaymentState() {
        return PaymentState.PAYMENT_SUCCESS;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
