/*
 * Shared Action1 with no state that passes each Throwable to Logger.logThrowable, tagged with
 * BusSearchBoxFragment.TAG.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxErrorLogger implements Action1 {
    private static final BusSearchBoxErrorLogger INSTANCE = new BusSearchBoxErrorLogger();

    private BusSearchBoxErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        com.zalreto.utilities.Logger.logThrowable(BusSearchBoxFragment.TAG, (Throwable) o);
    }
}
