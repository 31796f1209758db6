/*
 * Shared Action1 with no state that hands each Throwable to Logger.logThrowable with
 * BusListingFragment.TAG as the tag; it holds no fragment.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusListingErrorLogger implements Action1 {
    private static final BusListingErrorLogger INSTANCE = new BusListingErrorLogger();

    private BusListingErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        com.zalreto.utilities.Logger.logThrowable(BusListingFragment.TAG, (Throwable) o);
    }
}
