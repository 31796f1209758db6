/*
 * Rx action that forwards each emission of a Void stream to the one-way e-ticket details
 * fragment's onDetailsEvent.
 */
package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

final class FlightsOneWayETicketDetailsVoidCallback implements Action1 {
    private final FlightsOneWayETicketDetailsFragment fragment;

    private FlightsOneWayETicketDetailsVoidCallback(FlightsOneWayETicketDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create (FlightsOneWayETicketDetailsFragment fragment) {
        return new FlightsOneWayETicketDetailsVoidCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A Void can only be null, so any non-null value makes this cast throw ClassCastException
        // here.
        fragment.onDetailsEvent((Void) obj);
    }
}
