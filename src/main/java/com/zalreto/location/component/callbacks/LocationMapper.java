/*
 * RxJava Func1 that maps each android Location to the result of
 * LocationSearchActivity.mapToUserLocation for the held presenter; an input of another type fails
 * the cast with ClassCastException.
 */
package com.zalreto.location.component.callbacks;

import android.location.Location;

final class LocationMapper implements rx.functions.Func1 {
    private final LocationSearchActivity presenter;

    private LocationMapper(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(LocationSearchActivity presenter) {
        return new LocationMapper(presenter);
    }

    @Override
    public Object call(Object value) {
        return LocationSearchActivity.mapToUserLocation(presenter, (Location)value);
    }
}
