/*
 * Adapts a view click into a call to PaymentFailureActivity.onTryAgainClicked, passing the
 * activity captured at creation and the clicked view; the listener itself holds no logic.
 */
package com.valvaro.core_payments.failure;

import android.view.View;

final class OtpCancelClickListener implements View.OnClickListener {
    private final PaymentFailureActivity presenter;

    private OtpCancelClickListener(PaymentFailureActivity presenter) {
        this.presenter = presenter;
    }

    public static View.OnClickListener create(PaymentFailureActivity presenter) {
        return new OtpCancelClickListener(presenter);
    }

    @Override
    public void onClick(View view) {
        PaymentFailureActivity.onTryAgainClicked(presenter, view);
    }
}
