/*
 * Rx Action1 that casts each emitted value to a raw List and passes it, with the held fragment, to
 * FlightsSortBottomFragment.access$3300.
 */
package com.valvaro.flightsv2.mvp.fragments;

import java.util.List;

import rx.functions.Action1;

final class FlightsSortBottomListAction implements Action1 {

    private final FlightsSortBottomFragment fragment;

    private FlightsSortBottomListAction(FlightsSortBottomFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsSortBottomFragment fragment) {
        return new FlightsSortBottomListAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The list's element types are not checked here; only the List cast can fail.
        FlightsSortBottomFragment.access$3300(fragment, (List) value);
    }
}
