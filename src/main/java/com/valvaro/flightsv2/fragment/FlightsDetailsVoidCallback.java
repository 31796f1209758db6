/*
 * Rx action that forwards each emission of a Void stream to the details fragment's onDetailsEvent.
 */
package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

final class FlightsDetailsVoidCallback implements Action1 {
    private final FlightsDetailsFragment fragment;

    private FlightsDetailsVoidCallback(FlightsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create (FlightsDetailsFragment fragment) {
        return new FlightsDetailsVoidCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A Void can only be null, so any non-null value makes this cast throw ClassCastException.
        fragment.onDetailsEvent((Void) obj);
    }
}
