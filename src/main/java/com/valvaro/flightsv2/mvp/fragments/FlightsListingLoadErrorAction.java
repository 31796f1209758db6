/*
 * Stateless singleton Rx Action1 that casts each error to Throwable and passes it to the static
 * FlightsListingFragment.handleFlagError.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingLoadErrorAction implements Action1 {

    /**
     * One shared instance serves every subscriber because nothing is stored.
     */
    private static final FlightsListingLoadErrorAction INSTANCE = new FlightsListingLoadErrorAction();

    private FlightsListingLoadErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        FlightsListingFragment.handleFlagError((Throwable) value);
    }
}
