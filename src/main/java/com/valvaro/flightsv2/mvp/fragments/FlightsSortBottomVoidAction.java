/*
 * Rx Action1 that calls FlightsSortBottomFragment.access$2400 with the held fragment whenever its
 * source emits.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsSortBottomVoidAction implements Action1 {

    private final FlightsSortBottomFragment fragment;

    private FlightsSortBottomVoidAction(FlightsSortBottomFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsSortBottomFragment fragment) {
        return new FlightsSortBottomVoidAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Void has no instances, so the value passed on can only be null.
        FlightsSortBottomFragment.access$2400(fragment, (Void) value);
    }
}
