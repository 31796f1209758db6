/*
 * Rx Action1 that casts each emitted value to FlightSearchBoxModel and passes it to the held
 * fragment's updateSearchBox.
 */
package com.valvaro.flightsv2.mvp.fragments;

import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import rx.functions.Action1;

final class FlightsListingSearchBoxAction implements Action1 {

    private final FlightsListingFragment fragment;

    private FlightsListingSearchBoxAction(FlightsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsListingFragment fragment) {
        return new FlightsListingSearchBoxAction(fragment);
    }

    @Override
    public void call(Object value) {
        // This calls an instance method on the fragment, unlike the other listing actions, which
        // go through static methods.
        fragment.updateSearchBox((FlightSearchBoxModel) value);
    }
}
