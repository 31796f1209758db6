/*
 * One shared Action1 without fields that casts its argument to Throwable and forwards it to the
 * static BusSearchBoxFragment.logDestinationError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxClearErrorLogger implements Action1 {
    private static final BusSearchBoxClearErrorLogger INSTANCE = new BusSearchBoxClearErrorLogger();

    private BusSearchBoxClearErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logDestinationError((Throwable) o);
    }
}
