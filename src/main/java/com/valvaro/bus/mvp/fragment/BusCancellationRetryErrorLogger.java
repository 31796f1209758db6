/*
 * One shared Action1 without fields that casts its argument to Throwable and forwards it to the
 * static BusCancellationFragment.logRetryError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusCancellationRetryErrorLogger implements Action1 {
    private static final BusCancellationRetryErrorLogger INSTANCE = new BusCancellationRetryErrorLogger();

    private BusCancellationRetryErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logRetryError((Throwable) o);
    }
}
