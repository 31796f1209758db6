package com.valvaro.cabs.fragments;

import i.d.b_2;

/**
 * Calls retryBooking on the bound fragment each time a() is invoked.
 */
final class CabBaseRunnable implements b_2 {
    private final CabBaseFragment fragment;

    private CabBaseRunnable(CabBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2 bind(CabBaseFragment fragment) {
        return new CabBaseRunnable(fragment);
    }

    @Override
    public void a() {
        fragment.retryBooking();
    }
}
