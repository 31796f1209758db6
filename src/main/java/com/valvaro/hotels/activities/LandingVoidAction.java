/*
 * An Action1 bound to one activity that calls its openSavedHotels on every emission. No Void
 * instance exists, so the cast succeeds only for null and throws for any other value.
 */
package com.valvaro.hotels.activities;

final class LandingVoidAction implements rx.functions.Action1 {

    private final HotelLandingActivity activity;

    private LandingVoidAction(final HotelLandingActivity object) {
        activity = object;
    }

    public static rx.functions.Action1 forActivity(final HotelLandingActivity activity) {
        return new LandingVoidAction(activity);
    }

    @Override
    public void call(final Object aVoid) {
        activity.openSavedHotels((Void) aVoid);
    }
}
