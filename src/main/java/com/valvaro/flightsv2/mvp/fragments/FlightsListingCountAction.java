/*
 * Rx Action1 that casts each emitted value to Integer and passes it, with the held fragment, to
 * FlightsListingFragment.updateCountView.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingCountAction implements Action1 {

    private final FlightsListingFragment fragment;

    private FlightsListingCountAction(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsListingFragment fragment) {
        return new FlightsListingCountAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value of any other type throws ClassCastException here.
        FlightsListingFragment.updateCountView(fragment, (Integer) value);
    }
}
