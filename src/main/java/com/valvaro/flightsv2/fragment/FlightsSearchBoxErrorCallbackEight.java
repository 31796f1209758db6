package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

/**
 * Stateless singleton that sends stream errors to FlightsSearchBoxFragment.logError4.
 */
final class FlightsSearchBoxErrorCallbackEight implements Action1 {
    private static final FlightsSearchBoxErrorCallbackEight INSTANCE = new FlightsSearchBoxErrorCallbackEight();

    private FlightsSearchBoxErrorCallbackEight() {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        com.zalreto.utilities.Logger.logThrowable(FlightsSearchBoxFragment.TAG, (Throwable) obj);
    }
}
