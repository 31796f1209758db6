/*
 * Marks a payment as canceled: getPaymentState reports PAYMENT_CANCELED, and getDescription
 * returns fixed text whatever the inherited description field holds.
 */
package com.valvaro.core_payments.payments_v2.data.status;

import org.parceler.Parcel;

@Parcel
public class PaymentCanceled extends PaymentStatus {

    public PaymentCanceled() {
    }

    public PaymentCanceled(long orderId) {
        super(orderId);
    }

    @Override
    public int getPaymentState() {
        return PaymentState.PAYMENT_CANCELED;
    }

    @Override
    public String getDescription() {
        return "Payment Cancelled";
    }
}
