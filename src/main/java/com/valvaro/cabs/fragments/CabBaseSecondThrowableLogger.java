package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Stateless singleton that uses logBookingFailure, not logError, so booking errors are logged
 * separately.
 */
final class CabBaseSecondThrowableLogger implements c_2 {
    private static final CabBaseSecondThrowableLogger INSTANCE = new CabBaseSecondThrowableLogger();

    private CabBaseSecondThrowableLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CabBaseFragment.logBookingFailure((Throwable) o);
    }
}
