/*
 * One shared Action1 without fields that casts its argument to Throwable and hands it to the
 * static BusSearchBoxFragment.logClickError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxSyncErrorLogger implements Action1 {
    private static final BusSearchBoxSyncErrorLogger INSTANCE = new BusSearchBoxSyncErrorLogger();

    private BusSearchBoxSyncErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logClickError((Throwable) o);
    }
}
