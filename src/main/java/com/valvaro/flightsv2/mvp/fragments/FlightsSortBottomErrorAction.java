/*
 * Rx Action1 that casts each error to Throwable and passes it, with the held fragment, to
 * FlightsSortBottomFragment.access$3400.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsSortBottomErrorAction implements Action1 {

    private final FlightsSortBottomFragment fragment;

    private FlightsSortBottomErrorAction(FlightsSortBottomFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private; each call returns a new action bound to the given fragment.
     */
    public static Action1 create(FlightsSortBottomFragment fragment) {
        return new FlightsSortBottomErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        FlightsSortBottomFragment.access$3400(fragment, (Throwable) value);
    }
}
