package com.valvaro.cabs.fragments;

import rx.functions.Action1;

/**
 * Adapts the Action1 callback to setOptionsEnabled on the given fragment, keeping that fragment
 * referenced until this object is released.
 */
final class OlaRideBaseDetailsIntegerAction implements Action1 {
    private final OlaRideBaseDetailsFragment fragment;

    private OlaRideBaseDetailsIntegerAction(OlaRideBaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 bind(OlaRideBaseDetailsFragment fragment) {
        return new OlaRideBaseDetailsIntegerAction(fragment);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if anything other than an Integer, or null, is
        // delivered here.
        fragment.setOptionsEnabled((Integer) o);
    }
}
