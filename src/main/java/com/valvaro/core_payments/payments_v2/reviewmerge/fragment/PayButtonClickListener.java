/*
 * Click listener that captures the fragment, a button view, the order data, the SMS retry flags
 * and an activity when create is called. On every click it hands all of them, plus the clicked
 * view, to PaymentListingFragment.onPayClick.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.view.View;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.activity.model.SmsRetryFlags;

final class PayButtonClickListener implements View.OnClickListener {

    private final PaymentListingFragment fragment;

    private final TextView button;

    private final OrderDataBean orderData;

    private final SmsRetryFlags retryFlags;

    private final android.support.v7.app.AppCompatActivity dialog;

    private PayButtonClickListener(PaymentListingFragment fragment, TextView button, OrderDataBean orderData, SmsRetryFlags retryFlags,
                                   android.support.v7.app.AppCompatActivity dialog) {
        this.fragment = fragment;
        this.button = button;
        this.orderData = orderData;
        this.retryFlags = retryFlags;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The references are the ones captured at creation, so a later change only shows up here
        // if the same objects are mutated.
        PaymentListingFragment.onPayClick(fragment, button, orderData, retryFlags, dialog, v);
    }

    public static View.OnClickListener create(PaymentListingFragment fragment, TextView button, OrderDataBean orderData,
                                              SmsRetryFlags retryFlags, android.support.v7.app.AppCompatActivity dialog) {
        return new PayButtonClickListener(fragment, button, orderData, retryFlags, dialog);
    }

}
