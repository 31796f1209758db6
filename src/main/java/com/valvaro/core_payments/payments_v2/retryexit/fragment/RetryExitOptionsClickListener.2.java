package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.view.View;

/**
 * Forwards every click to the fragment's own onClick, so one listener instance can serve any
 * number of views in that fragment.
 */
final class RetryExitOptionsClickListener implements View.OnClickListener {

    private final RetryExitOptionsFragment fragment;

    private RetryExitOptionsClickListener(final RetryExitOptionsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final RetryExitOptionsFragment fragment) {
        return new RetryExitOptionsClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        fragment.onClick(view);
    }
}
