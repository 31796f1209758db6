/*
 * Rx callback that forwards each emitted GoogleMap and the captured activity to
 * CabsActivity.onMapUpdate, once per emission.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapUpdateAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsMapUpdateAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsMapUpdateAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onMapUpdate(this.activity, (GoogleMap) value);
    }
}
