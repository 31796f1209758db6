/*
 * Saves the loaded options into a Bundle, restores them from it, and replays them onto the view.
 */
package com.valvaro.core_payments.payments_v2.retryexit.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper;

public class RetryExitOptionsViewState implements RestorableViewState<RetryExitOptionsView> {
    private static final String TAG = RetryExitOptionsViewState.class.getName();

    private static final String BUNDLE_KEY = "retry_exit_options_data";

    public OptionsWrapper options;

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        // Nothing is written when options is null, so a later restore finds no key.
        if (options != null) {
            bundle.putParcelable(BUNDLE_KEY, options);
        }

    }

    @Override
    public RestorableViewState<RetryExitOptionsView> restoreInstanceState(Bundle bundle) {
        if (bundle != null && bundle.containsKey(BUNDLE_KEY)) {
            options = bundle.getParcelable(BUNDLE_KEY);
            return this;
        }
        // Returning null reports that there is no restorable state; returning this keeps the
        // options just read.
        return null;
    }

    @Override
    public void apply(RetryExitOptionsView view, boolean retained) {
        // Passes options straight to showOptions, which reads its retryOptions.
        view.showOptions(options);
    }
}
