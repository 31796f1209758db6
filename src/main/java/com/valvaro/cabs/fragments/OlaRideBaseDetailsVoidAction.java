package com.valvaro.cabs.fragments;

import i.d.c_2;

/**
 * Adapts the c_2 callback to the fragment's dismissProgressDialog, holding a strong reference to
 * the fragment for as long as this object lives.
 */
final class OlaRideBaseDetailsVoidAction implements c_2 {
    private final OlaRideBaseDetailsFragment fragment;

    private OlaRideBaseDetailsVoidAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 bind(OlaRideBaseDetailsFragment fragment) {
        return new OlaRideBaseDetailsVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A null value passes the Void cast unchanged, so the emitted value itself carries no
        // data.
        fragment.dismissProgressDialog((Void) o);
    }
}
