package com.valvaro.hotels.activities;

/**
 * Stateless singleton for landing-screen error logging.
 */
final class LandingErrorLogger implements i.d.c_2 {

    private static final LandingErrorLogger INSTANCE = new LandingErrorLogger();

    private LandingErrorLogger() {
    }

    public static i.d.c_2 a() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // The cast requires a Throwable.
        HotelLandingActivity.logLandingError((Throwable) obj);
    }
}
