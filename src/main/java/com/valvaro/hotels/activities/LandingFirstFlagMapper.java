package com.valvaro.hotels.activities;

/**
 * Passes the Boolean from the onCreate chain to the activity's mapping method as an rx.functions.Func1.
 */
final class LandingFirstFlagMapper implements rx.functions.Func1 {

    private final HotelLandingActivity activity;

    private LandingFirstFlagMapper(final HotelLandingActivity object) {
        activity = object;
    }

    public static rx.functions.Func1 forActivity(final HotelLandingActivity activity) {
        return new LandingFirstFlagMapper(activity);
    }

    @Override
    public Object call(final Object isProviderEnabled) {
        // The cast throws if the upstream value is not a Boolean.
        return activity.checkLocationEnabled((Boolean) isProviderEnabled);
    }
}
