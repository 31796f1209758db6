/*
 * Rx mapping function that passes each GoogleMap, with the captured activity, to
 * CabsActivity.moveCameraToPick and emits whatever that returns.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;

final class CabsMapReadyMapper implements rx.functions.Func1 {
    private final CabsActivity activity;

    private CabsMapReadyMapper(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity) {
        return new CabsMapReadyMapper(cabsActivity);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.moveCameraToPick(this.activity, (GoogleMap) value);
    }
}
