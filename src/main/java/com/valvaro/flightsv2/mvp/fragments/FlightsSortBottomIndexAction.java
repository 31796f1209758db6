/*
 * Rx Action1 that casts each emitted value to Integer and passes it, with the held fragment, to
 * FlightsSortBottomFragment.access$3500.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsSortBottomIndexAction implements Action1 {

    private final FlightsSortBottomFragment fragment;

    private FlightsSortBottomIndexAction(FlightsSortBottomFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsSortBottomFragment fragment) {
        return new FlightsSortBottomIndexAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A value of any other type throws ClassCastException here.
        FlightsSortBottomFragment.access$3500(fragment, (Integer) value);
    }
}
