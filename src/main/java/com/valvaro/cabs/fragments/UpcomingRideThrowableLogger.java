package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Stateless, so one shared instance is reused for every subscription.
 */
final class UpcomingRideThrowableLogger implements c_2 {
    private static final UpcomingRideThrowableLogger INSTANCE = new UpcomingRideThrowableLogger();

    private UpcomingRideThrowableLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Any non-Throwable payload throws ClassCastException here.
        UpcomingRideFragment.logError((Throwable) o);
    }
}
