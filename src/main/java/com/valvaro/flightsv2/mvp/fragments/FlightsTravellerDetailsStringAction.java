/*
 * Rx Action1 that casts each emitted value to String and passes it, with the held fragment, to
 * FlightsTravellerDetailsFragment.access$4300.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsTravellerDetailsStringAction implements Action1 {

    private final FlightsTravellerDetailsFragment fragment;

    private FlightsTravellerDetailsStringAction(FlightsTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsTravellerDetailsFragment fragment) {
        return new FlightsTravellerDetailsStringAction(fragment);
    }

    @Override
    public void call(Object value) {
        // A CharSequence that is not a String, such as an Editable, throws ClassCastException
        // here.
        FlightsTravellerDetailsFragment.access$4300(fragment, (String) value);
    }
}
