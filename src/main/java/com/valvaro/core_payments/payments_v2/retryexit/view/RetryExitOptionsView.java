package com.valvaro.core_payments.payments_v2.retryexit.view;

import android.support.annotation.UiThread;

import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper;

import in.garmefen.mvp.lce.LceView;

/**
 * View contract for the retry/exit options screen.
 */
public interface RetryExitOptionsView extends LceView<OptionsWrapper> {
    /**
     * Shows the given retry options in the list.
     */
    @UiThread
    void showOptions(OptionsWrapper orderStatusResponse);
}
