/*
 * Reports a payment start, integer status changes and errors, each keyed by an order id string.
 */
package com.valvaro.payments.callback;

import com.zalreto.interfaces.PaymentEventListener;

public interface PaymentCallback extends PaymentEventListener {

    void onPaymentEvent(String orderId);

    void onPaymentStatusChanged(String orderId, int paymentStatus);

    void onPaymentError(String orderId, String errorMessage);
}
