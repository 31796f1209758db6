/*
 * An OnSubscribe that captures one Location. Whenever an Observable built from it is subscribed,
 * it passes that location and the subscriber to the activity's static emitNearMeSearch, which
 * decides what gets emitted and when.
 */
package com.valvaro.hotels.activities;

import android.location.Location;

final class LandingLocationAction implements rx.Observable.OnSubscribe {

    private final Location location;

    private LandingLocationAction(final Location object) {
        location = object;
    }

    public static rx.Observable.OnSubscribe forLocation(final Location location) {
        return new LandingLocationAction(location);
    }

    @Override
    public void call(final Object subscriber) {
        HotelLandingActivity.emitNearMeSearch(location, (rx.Subscriber) subscriber);
    }
}
