/*
 * Shared Action1 with no state that casts its argument to Throwable and hands it to the static
 * BusCancellationFragment.logCloseError; a non-Throwable argument throws ClassCastException first.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusCancellationCloseErrorLogger implements Action1 {
    private static final BusCancellationCloseErrorLogger INSTANCE = new BusCancellationCloseErrorLogger();

    private BusCancellationCloseErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logCloseError((Throwable) o);
    }
}
