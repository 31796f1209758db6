package com.valvaro.hotels.activities;

import android.location.Location;

/**
 * Captures one Location and passes it, with the subscriber it is given, to the activity's static
 * handler.
 */
final class LandingLocationAction implements i.d_2.a_2 {

    private final Location location;

    private LandingLocationAction(final Location object) {
        location = object;
    }

    public static i.d_2.a_2 forLocation(final Location location) {
        return new LandingLocationAction(location);
    }

    @Override
    public void call(final Object subscriber) {
        // The handler is static, so no activity reference is kept, only the captured location.
        HotelLandingActivity.lambda$null$208(location, (i.j_2) subscriber);
    }
}
