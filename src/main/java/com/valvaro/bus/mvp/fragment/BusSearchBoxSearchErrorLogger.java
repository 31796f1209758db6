/*
 * One shared Action1 without fields that casts its argument to Throwable and hands it to the
 * static BusSearchBoxFragment.logDateError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusSearchBoxSearchErrorLogger implements Action1 {
    private static final BusSearchBoxSearchErrorLogger INSTANCE = new BusSearchBoxSearchErrorLogger();

    private BusSearchBoxSearchErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logDateError((Throwable) o);
    }
}
