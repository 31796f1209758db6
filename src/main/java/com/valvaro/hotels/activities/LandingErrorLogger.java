/*
 * Singleton Action1 with no state that hands each Throwable to the static
 * HotelLandingActivity.logLandingError.
 */
package com.valvaro.hotels.activities;

final class LandingErrorLogger implements rx.functions.Action1 {

    private static final LandingErrorLogger INSTANCE = new LandingErrorLogger();

    private LandingErrorLogger() {
    }

    public static rx.functions.Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        HotelLandingActivity.logLandingError((Throwable) obj);
    }
}
