/*
 * Single shared Action1 with no fields that casts each value to Throwable and forwards it to the
 * static BusTravellerDetailsFragment.logResponseError.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusTravellerDetailsLoadErrorLogger implements Action1 {
    private static final BusTravellerDetailsLoadErrorLogger INSTANCE = new BusTravellerDetailsLoadErrorLogger();

    private BusTravellerDetailsLoadErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.logResponseError((Throwable) o);
    }
}
