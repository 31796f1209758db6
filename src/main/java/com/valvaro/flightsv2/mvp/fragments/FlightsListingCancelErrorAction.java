/*
 * Rx Action1 that casts each error to Throwable and passes it to the static
 * FlightsListingFragment.handleSearchBoxError, with no fragment involved.
 */
package com.valvaro.flightsv2.mvp.fragments;

import rx.functions.Action1;

final class FlightsListingCancelErrorAction implements Action1 {

    /**
     * One shared instance is enough because the action holds no state.
     */
    private static final FlightsListingCancelErrorAction INSTANCE = new FlightsListingCancelErrorAction();

    private FlightsListingCancelErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        FlightsListingFragment.handleSearchBoxError((Throwable) value);
    }
}
