/*
 * Rx error action for the details screen that logs each throwable under the class's simple name as
 * its tag.
 */
package com.valvaro.flightsv2.fragment;

import rx.functions.Action1;

/**
 * Stateless singleton that sends stream errors to FlightsDetailsFragment's log.
 */
final class FlightsDetailsErrorCallback implements Action1 {
    /**
     * Built once when the class initializes; getInstance always returns this object, and it has no
     * fields to share.
     */
    private static final FlightsDetailsErrorCallback INSTANCE = new FlightsDetailsErrorCallback();

    private FlightsDetailsErrorCallback() {
    }

    public static Action1 getInstance () {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Throwable makes this cast throw ClassCastException.
        com.zalreto.utilities.Logger.logThrowable(FlightsDetailsFragment.class.getSimpleName(), (Throwable) obj);
    }
}
