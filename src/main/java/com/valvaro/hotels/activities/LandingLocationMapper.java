package com.valvaro.hotels.activities;

import android.location.Location;

/**
 * Maps each Location from the location stream through the activity's observeLocation handler.
 */
final class LandingLocationMapper implements i.d.o {

    private final HotelLandingActivity activity;

    private LandingLocationMapper(final HotelLandingActivity object) {
        activity = object;
    }

    public static i.d.o forActivity(final HotelLandingActivity activity) {
        return new LandingLocationMapper(activity);
    }

    @Override
    public Object call(final Object location) {
        // Returns whatever the activity method produces, which becomes the downstream value.
        return activity.lambda$observeLocation$209((Location) location);
    }
}
