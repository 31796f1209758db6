package com.valvaro.cabs.fragments;

import rx.functions.Action1;

/**
 * Adapts the Action1 callback to the fragment's dismissProgressDialog, holding a strong reference to
 * the fragment for as long as this object lives.
 */
final class OlaRideBaseDetailsVoidAction implements Action1 {
    private final OlaRideBaseDetailsFragment fragment;

    private OlaRideBaseDetailsVoidAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment) {
        return new OlaRideBaseDetailsVoidAction(fragment);
    }

    @Override
    public void call(Object o) {
        // A null value passes the Void cast unchanged, so the emitted value itself carries no
        // data.
        fragment.dismissProgressDialog((Void) o);
    }
}
