package com.valvaro.hotels.activities;

/**
 * Passes the second Boolean flag from the onCreate chain to the activity's mapping method as an
 * rx.functions.Func1.
 */
final class LandingSecondFlagMapper implements rx.functions.Func1 {

    private final HotelLandingActivity activity;

    private LandingSecondFlagMapper(final HotelLandingActivity object) {
        activity = object;
    }

    public static rx.functions.Func1 forActivity(final HotelLandingActivity activity) {
        return new LandingSecondFlagMapper(activity);
    }

    @Override
    public Object call(final Object isLocationGranted) {
        // The cast throws if the upstream value is not a Boolean.
        return activity.checkLocationPermission((Boolean) isLocationGranted);
    }
}
