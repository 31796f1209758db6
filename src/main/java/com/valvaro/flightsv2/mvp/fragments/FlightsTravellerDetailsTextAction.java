/*
 * Rx Action1 that casts each emitted value to CharSequence and passes it, with the held fragment,
 * to FlightsTravellerDetailsFragment.access$4100.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsTravellerDetailsTextAction implements Action1 {

    private final FlightsTravellerDetailsFragment fragment;

    private FlightsTravellerDetailsTextAction(FlightsTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FlightsTravellerDetailsFragment fragment) {
        return new FlightsTravellerDetailsTextAction(fragment);
    }

    @Override
    public void call(Object value) {
        // Any CharSequence is accepted, including editable text, without converting it to a
        // String.
        FlightsTravellerDetailsFragment.access$4100(fragment, (CharSequence) value);
    }
}
