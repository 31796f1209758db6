package com.zalreto.location;

import android.location.Location;

/**
 * Adapts a Location stream to LocationPickerActivityV2.onLocationEvent, returning that handler's
 * result as the mapped value.
 */
final class LocationPickerLocationAction implements i.d.o {
    private final LocationPickerActivityV2 activity;

    private LocationPickerLocationAction(LocationPickerActivityV2 activity) {
        this.activity = activity;
    }

    public static i.d.o create(LocationPickerActivityV2 activity) {
        return new LocationPickerLocationAction(activity);
    }

    @Override
    public Object call(Object obj) {
        // Any item that is not a Location throws ClassCastException.
        return LocationPickerActivityV2.onLocationEvent(this.activity, (Location) obj);
    }
}
