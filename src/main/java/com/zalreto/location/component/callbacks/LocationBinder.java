/*
 * Observable.OnSubscribe that holds one android Location and, for each subscriber, calls
 * LocationSearchActivity.emitLocation with that location and the subscriber, so every subscription
 * is served from the same stored location.
 */
package com.zalreto.location.component.callbacks;

import android.location.Location;

final class LocationBinder implements rx.Observable.OnSubscribe {
    private final Location location;

    private LocationBinder(Location location) {
        this.location = location;
    }

    public static rx.Observable.OnSubscribe create(Location location) {
        return new LocationBinder(location);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.emitLocation(location, (rx.Subscriber)value);
    }
}
