package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Routes a booking Throwable to the fragment's onBookingError instance method instead of a static
 * logger.
 */
final class CabBaseThrowableAction implements c_2 {
    private final CabBaseFragment fragment;

    private CabBaseThrowableAction(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(CabBaseFragment fragment) {
        return new CabBaseThrowableAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Any non-Throwable payload throws ClassCastException at this cast.
        fragment.onBookingError((Throwable) o);
    }
}
