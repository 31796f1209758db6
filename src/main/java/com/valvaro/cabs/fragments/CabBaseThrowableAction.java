/*
 * Forwards each Throwable from an Rx error path to the bound fragment's onBookingError. The
 * stateless loggers, by contrast, call static methods and hold no fragment.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class CabBaseThrowableAction implements Action1 {
    private final CabBaseFragment fragment;

    private CabBaseThrowableAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(CabBaseFragment fragment) {
        return new CabBaseThrowableAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onBookingError((Throwable) o);
    }
}
