/*
 * Rx callback that passes each emitted GoogleMap, with the activity captured at creation, to
 * CabsActivity.onMapReady.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsMapAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsMapAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onMapReady(this.activity, (GoogleMap) value);
    }
}
