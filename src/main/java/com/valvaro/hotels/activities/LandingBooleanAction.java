/*
 * Wraps one HotelLandingActivity as an RxJava Action1. Each emitted value is cast to Boolean and
 * passed to the activity's onLocationPermissionResult; a non-Boolean value throws
 * ClassCastException.
 */
package com.valvaro.hotels.activities;

final class LandingBooleanAction implements rx.functions.Action1 {

    private final HotelLandingActivity activity;

    private LandingBooleanAction(final HotelLandingActivity object) {
        activity = object;
    }

    public static rx.functions.Action1 forActivity(final HotelLandingActivity activity) {
        return new LandingBooleanAction(activity);
    }

    @Override
    public void call(final Object granted) {
        activity.onLocationPermissionResult((Boolean) granted);
    }
}
