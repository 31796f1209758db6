package com.valvaro.cabs.fragments;

import i.d.b_2;

/**
 * No-argument action that dismisses the fragment's progress dialog when it runs.
 */
final class RideDetailsRunAction implements b_2 {

    private final OlaRideBaseDetailsFragment fragment;

    private RideDetailsRunAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2 bind(OlaRideBaseDetailsFragment fragment) {
        return new RideDetailsRunAction(fragment);
    }

    @Override
    public void a() {
        fragment.dismissProgressDialog();
    }
}
