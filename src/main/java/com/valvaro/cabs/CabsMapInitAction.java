/*
 * Rx callback that forwards each emitted GoogleMap and the captured activity to
 * CabsActivity.onMapInit. Each create call builds a new instance.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapInitAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsMapInitAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsMapInitAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onMapInit(this.activity, (GoogleMap) value);
    }
}
