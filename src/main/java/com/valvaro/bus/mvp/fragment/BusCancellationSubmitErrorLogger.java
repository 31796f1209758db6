/*
 * One shared Action1 without fields that casts its argument to Throwable and forwards it to the
 * static BusCancellationFragment.logSubmitError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusCancellationSubmitErrorLogger implements Action1 {
    private static final BusCancellationSubmitErrorLogger INSTANCE = new BusCancellationSubmitErrorLogger();

    private BusCancellationSubmitErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logSubmitError((Throwable) o);
    }
}
