/*
 * Rx action bound to one payment confirmation. create captures the fragment, the one-tap dialog,
 * the order data, the retry flags and the chosen payment method. Each emission calls
 * PaymentListingFragment.onPaymentConfirmed with them and the item cast to Void.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.activity.dialog.OneTapConfirmPaymentDialog;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;

import rx.functions.Action1;

final class PaymentConfirmAction implements Action1 {

    private final PaymentListingFragment fragment;

    private final OneTapConfirmPaymentDialog dialog;
    private final OrderDataBean orderData;

    private final SmsRetryFlags retryFlags;

    private final PaymentMethod paymentMethod;

    private PaymentConfirmAction(PaymentListingFragment fragment, OneTapConfirmPaymentDialog dialog, OrderDataBean orderData,
                                 SmsRetryFlags retryFlags, PaymentMethod paymentMethod) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.orderData = orderData;
        this.retryFlags = retryFlags;
        this.paymentMethod = paymentMethod;
    }

    public static Action1 create(PaymentListingFragment fragment, OneTapConfirmPaymentDialog dialog, OrderDataBean orderData,
                                 SmsRetryFlags retryFlags, PaymentMethod paymentMethod) {
        return new PaymentConfirmAction(fragment, dialog, orderData, retryFlags, paymentMethod);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 delivers an Object, and any non-null item fails the Void cast with
        // ClassCastException, so the source has to emit null as its signal.
        PaymentListingFragment.onPaymentConfirmed(fragment, dialog, orderData, retryFlags, paymentMethod, (Void) o);
    }

}
