/*
 * Stateless singleton Rx Action1 that casts each error to Throwable and passes it to the static
 * FlightsTravellerDetailsFragment.handlePairError.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsTravellerDetailsFailureAction implements Action1 {

    /**
     * One shared instance serves every subscriber because nothing is stored.
     */
    private static final FlightsTravellerDetailsFailureAction INSTANCE = new FlightsTravellerDetailsFailureAction();

    private FlightsTravellerDetailsFailureAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        FlightsTravellerDetailsFragment.handlePairError((Throwable) value);
    }
}
