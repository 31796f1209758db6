/*
 * Retry handler for the generic error view: each click asks the fragment's presenter to fetch
 * booking info again, without going through onProceed's state checks.
 */
package com.valvaro.cabs.v2.fragment;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    private final BaseCabsDetailsPaymentFragment fragment;

    private RetryClickListener(BaseCabsDetailsPaymentFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(BaseCabsDetailsPaymentFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.getPresenter().fetchBookingInfo();
    }
}
