/*
 * One shared Action1 without fields that casts its argument to Throwable and hands it to the
 * static BusSearchBoxFragment.logSourceError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxQueryErrorLogger implements Action1 {
    private static final BusSearchBoxQueryErrorLogger INSTANCE = new BusSearchBoxQueryErrorLogger();

    private BusSearchBoxQueryErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logSourceError((Throwable) o);
    }
}
