/*
 * Stateless singleton Rx Action1 that casts each error to Throwable and passes it to the static
 * FlightsTravellerDetailsFragment.handleError.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsTravellerDetailsErrorAction implements Action1 {

    /**
     * One shared instance serves every subscriber because nothing is stored.
     */
    private static final FlightsTravellerDetailsErrorAction INSTANCE = new FlightsTravellerDetailsErrorAction();

    private FlightsTravellerDetailsErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        FlightsTravellerDetailsFragment.handleError((Throwable) value);
    }
}
