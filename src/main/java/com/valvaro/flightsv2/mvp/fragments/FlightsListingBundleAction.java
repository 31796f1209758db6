/*
 * Rx Action1 that casts each emitted value to a support-library Pair and passes it, with the held
 * fragment, to FlightsListingFragment.onOnwardFlightSelected.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingBundleAction implements Action1 {

    private final FlightsListingFragment fragment;

    private FlightsListingBundleAction(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsListingFragment fragment) {
        return new FlightsListingBundleAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Any value that is not that Pair type throws ClassCastException here.
        FlightsListingFragment.onOnwardFlightSelected(fragment, (android.support.v4.util.Pair) value);
    }
}
