package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Forwards each Void emission to showProgress on the bound fragment; only the signal matters.
 */
final class UpcomingRideVoidAction implements c_2 {
    private final UpcomingRideFragment fragment;

    private UpcomingRideVoidAction(UpcomingRideFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(UpcomingRideFragment fragment) {
        return new UpcomingRideVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The Void cast succeeds only for null.
        fragment.showProgress((Void) o);
    }
}
