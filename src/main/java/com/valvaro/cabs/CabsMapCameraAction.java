/*
 * Rx callback that forwards each emitted GoogleMap, with the captured activity, to
 * CabsActivity.onMapCamera.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapCameraAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsMapCameraAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsMapCameraAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        // Any item that is not a GoogleMap makes this cast throw.
        CabsActivity.onMapCamera(this.activity, (GoogleMap) value);
    }
}
