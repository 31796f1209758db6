package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Stateless, so one shared instance serves every subscriber.
 */
final class UberCabDetailsThrowableLogger implements c_2 {
    private static final UberCabDetailsThrowableLogger INSTANCE = new UberCabDetailsThrowableLogger();

    private UberCabDetailsThrowableLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Any payload that is not a Throwable throws ClassCastException here, and nothing catches
        // it.
        UberCabDetailsFragment.logError((Throwable) o);
    }
}
