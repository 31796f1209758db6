/*
 * Stateless singleton Rx Action1 that casts each error to Throwable and passes it to the static
 * FlightsListingFragment.handleSecondPairError.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingFailureAction implements Action1 {

    /**
     * One shared instance serves every subscriber because nothing is stored.
     */
    private static final FlightsListingFailureAction INSTANCE = new FlightsListingFailureAction();

    private FlightsListingFailureAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        FlightsListingFragment.handleSecondPairError((Throwable) value);
    }
}
