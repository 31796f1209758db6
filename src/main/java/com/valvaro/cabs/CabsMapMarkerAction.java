/*
 * Rx callback that hands each emitted GoogleMap, with the activity captured at creation, to
 * CabsActivity.onMapMarker.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapMarkerAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsMapMarkerAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsMapMarkerAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onMapMarker(this.activity, (GoogleMap) value);
    }
}
