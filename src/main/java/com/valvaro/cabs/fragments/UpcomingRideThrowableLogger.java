/*
 * A stateless shared Action1 that passes each emitted Throwable to the static
 * UpcomingRideFragment.logError. Because it holds no fragment, it is exposed as one INSTANCE
 * through getInstance.
 */
package com.valvaro.cabs.fragments;

import rx.functions.Action1;

final class UpcomingRideThrowableLogger implements Action1 {
    private static final UpcomingRideThrowableLogger INSTANCE = new UpcomingRideThrowableLogger();

    private UpcomingRideThrowableLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        UpcomingRideFragment.logError((Throwable) o);
    }
}
