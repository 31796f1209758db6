/*
 * Represents a failed payment: getPaymentState reports PAYMENT_FAILED, and getDescription returns
 * the description field. The orderId constructor presets that field to "exception", and
 * setDescription replaces it and returns this for chaining.
 */
package com.valvaro.core_payments.payments_v2.data.status;

import org.parceler.Parcel;

@Parcel
public class PaymentFailure extends PaymentStatus {

    public PaymentFailure() {
    }

    public PaymentFailure(long orderId) {
        super(orderId);
        description = "exception";
    }

    @Override
    public int getPaymentState() {
        return PaymentState.PAYMENT_FAILED;
    }

    public PaymentFailure setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
