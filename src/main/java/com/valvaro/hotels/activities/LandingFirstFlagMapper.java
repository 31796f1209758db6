package com.valvaro.hotels.activities;

/**
 * Passes the Boolean from the onCreate chain to the activity's mapping method as an i.d.o.
 */
final class LandingFirstFlagMapper implements i.d.o {

    private final HotelLandingActivity activity;

    private LandingFirstFlagMapper(final HotelLandingActivity object) {
        activity = object;
    }

    public static i.d.o forActivity(final HotelLandingActivity activity) {
        return new LandingFirstFlagMapper(activity);
    }

    @Override
    public Object call(final Object isProviderEnabled) {
        // The cast throws if the upstream value is not a Boolean.
        return activity.lambda$onCreate$204((Boolean) isProviderEnabled);
    }
}
