/*
 * Single shared Action1 with no state that casts each value to Throwable and passes it to the
 * static BusCancellationFragment.logRefreshError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusCancellationRefreshErrorLogger implements Action1 {
    private static final BusCancellationRefreshErrorLogger INSTANCE = new BusCancellationRefreshErrorLogger();

    private BusCancellationRefreshErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logRefreshError((Throwable) o);
    }
}
