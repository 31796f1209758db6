/*
 * A shared stateless Action1 that hands each emitted Throwable to the static
 * CabBaseFragment.logBookingFailure. No fragment is captured, so getInstance always returns the
 * single INSTANCE.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class CabBaseSecondThrowableLogger implements Action1 {
    private static final CabBaseSecondThrowableLogger INSTANCE = new CabBaseSecondThrowableLogger();

    private CabBaseSecondThrowableLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CabBaseFragment.logBookingFailure((Throwable) o);
    }
}
