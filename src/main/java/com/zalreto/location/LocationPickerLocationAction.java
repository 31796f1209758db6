/*
 * Turns each Location emitted by an Rx stream into whatever the captured activity's
 * toUserLocationObservable returns for it.
 */
package com.zalreto.location;

import android.location.Location;

/**
 * Adapts a Location stream to LocationPickerActivityV2.toUserLocationObservable, returning that
 * result as the mapped value.
 */
final class LocationPickerLocationAction implements rx.functions.Func1 {
    private final LocationPickerActivityV2 activity;

    private LocationPickerLocationAction(LocationPickerActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(LocationPickerActivityV2 activity) {
        return new LocationPickerLocationAction(activity);
    }

    @Override
    public Object call(Object obj) {
        // Unlike its sibling adapters, this calls an instance method directly on the activity
        // instead of a static handler that takes the activity as a parameter.
        return this.activity.toUserLocationObservable((Location) obj);
    }
}
