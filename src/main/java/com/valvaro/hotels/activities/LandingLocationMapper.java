/*
 * A Func1 bound to one activity that casts each emitted value to Location and returns whatever the
 * activity's toNearMeSearch builds from it. This lets a location stream be mapped inside an Rx
 * chain.
 */
package com.valvaro.hotels.activities;

import android.location.Location;

final class LandingLocationMapper implements rx.functions.Func1 {

    private final HotelLandingActivity activity;

    private LandingLocationMapper(final HotelLandingActivity object) {
        activity = object;
    }

    public static rx.functions.Func1 forActivity(final HotelLandingActivity activity) {
        return new LandingLocationMapper(activity);
    }

    @Override
    public Object call(final Object location) {
        return activity.toNearMeSearch((Location) location);
    }
}
