package com.valvaro.bus.mvp.filter;

import com.zalreto.utilities.Logger;

/**
 * Receives the status of a seat release: the count is only acknowledged, an error is logged.
 */
final class CountPresenter {

    private static final String TAG = CountPresenter.class.getSimpleName();

    private CountPresenter() {
    }

    static void handleInteger(Integer status) {
        Logger.log(TAG, status);
    }

    static void handleThrowable(Throwable throwable) {
        Logger.logErrorWithTag(TAG, "seat release failed", throwable);
    }
}
