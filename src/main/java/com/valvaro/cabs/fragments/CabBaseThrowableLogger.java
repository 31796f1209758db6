package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Stateless singleton; it delegates to the static CabBaseFragment.logError method.
 */
final class CabBaseThrowableLogger implements c_2 {
    private static final CabBaseThrowableLogger INSTANCE = new CabBaseThrowableLogger();

    private CabBaseThrowableLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        CabBaseFragment.logError((Throwable) o);
    }
}
