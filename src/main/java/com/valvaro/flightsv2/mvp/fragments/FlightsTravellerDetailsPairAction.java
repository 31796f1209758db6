/*
 * Rx Action1 that casts each emitted value to the platform android.util.Pair and passes it, with
 * the held fragment, to FlightsTravellerDetailsFragment.access$4200.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.util.Pair;

import rx.functions.Action1;

final class FlightsTravellerDetailsPairAction implements Action1 {

    private final FlightsTravellerDetailsFragment fragment;

    private FlightsTravellerDetailsPairAction(FlightsTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsTravellerDetailsFragment fragment) {
        return new FlightsTravellerDetailsPairAction(fragment);
    }

    @Override
    public void call(Object value) {
        // This is the framework Pair, not the support-library one, so a support Pair here throws
        // ClassCastException.
        FlightsTravellerDetailsFragment.access$4200(fragment, (Pair) value);
    }
}
