/*
 * Rx Action1 that casts each emitted value to Boolean and passes it, with the held fragment, to
 * FlightsListingFragment.onRefreshRequested.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingBooleanAction implements Action1 {

    private final FlightsListingFragment fragment;

    private FlightsListingBooleanAction(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsListingFragment fragment) {
        return new FlightsListingBooleanAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value that is not a Boolean fails here with ClassCastException before the fragment is
        // reached.
        FlightsListingFragment.onRefreshRequested(fragment, (Boolean) value);
    }
}
