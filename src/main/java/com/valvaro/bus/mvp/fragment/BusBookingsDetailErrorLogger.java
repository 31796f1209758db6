/*
 * Shared Action1 with no state that casts each value it receives to Throwable and passes it to the
 * static BusBookingsDetailFragment.onError; every caller gets the same instance.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusBookingsDetailErrorLogger implements Action1 {
    private static final BusBookingsDetailErrorLogger INSTANCE = new BusBookingsDetailErrorLogger();

    private BusBookingsDetailErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusBookingsDetailFragment.onError((Throwable) o);
    }
}
