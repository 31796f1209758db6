package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

/**
 * Stateless singleton that sends stream errors to FlightsDetailsFragment.logError10.
 */
final class FlightsDetailsErrorCallback implements Action1 {
    private static final FlightsDetailsErrorCallback INSTANCE = new FlightsDetailsErrorCallback();

    private FlightsDetailsErrorCallback() {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        FlightsDetailsFragment.logError10((Throwable) obj);
    }
}
