/*
 * Rx action that forwards each emission of a Void stream to the one-way details fragment's
 * onDetailsEvent.
 */
package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

final class FlightsOneWayDetailsVoidCallback implements Action1 {
    private final FlightsOneWayDetailsFragment fragment;

    private FlightsOneWayDetailsVoidCallback(FlightsOneWayDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create (FlightsOneWayDetailsFragment fragment) {
        return new FlightsOneWayDetailsVoidCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A Void can only be null, so any non-null value makes this cast throw ClassCastException
        // here.
        fragment.onDetailsEvent((Void) obj);
    }
}
