/*
 * Rx error action for the search box that hands each throwable to the shared logger.
 */
package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

/**
 * Stateless singleton that logs stream errors under FlightsSearchBoxFragment.TAG.
 */
final class FlightsSearchBoxErrorCallbackNine implements Action1 {
    /**
     * Built once when the class initializes; getInstance always returns this object, which has no
     * per-subscription state.
     */
    private static final FlightsSearchBoxErrorCallbackNine INSTANCE = new FlightsSearchBoxErrorCallbackNine();

    private FlightsSearchBoxErrorCallbackNine() {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable makes this cast throw ClassCastException.
        com.zalreto.utilities.Logger.logThrowable(FlightsSearchBoxFragment.TAG, (Throwable) obj);
    }
}
