/*
 * Rx action that takes each emitted fare details object and hands it to the fragment's
 * onFareUpdated.
 */
package com.valvaro.flightsv2.fragment;

import com.valvaro.flightsv2.model.FlightFareDetails;

import rx.functions.Action1;

final class FlightsDetailsFareCallback implements Action1 {
    private final FlightsDetailsFragment fragment;

    private FlightsDetailsFareCallback(FlightsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new action that holds the fragment for as long as the subscription keeps
     * it.
     */
    public static Action1 create (FlightsDetailsFragment fragment) {
        return new FlightsDetailsFareCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a FlightFareDetails makes this cast throw ClassCastException.
        fragment.onFareUpdated((FlightFareDetails) obj);
    }
}
