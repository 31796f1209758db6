/*
 * Adapts a view click to PaymentListingFragment.onConfirmClick, passing the activity captured by
 * create together with the clicked view; create is the only way to build one.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import android.view.View;

final class ConfirmButtonClickListener implements View.OnClickListener {

    private final android.support.v7.app.AppCompatActivity dialog;

    private ConfirmButtonClickListener(android.support.v7.app.AppCompatActivity dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(android.support.v7.app.AppCompatActivity dialog) {
        return new ConfirmButtonClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        PaymentListingFragment.onConfirmClick(dialog, v);
    }

}
