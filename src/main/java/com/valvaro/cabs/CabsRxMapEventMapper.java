/*
 * Rx mapping function that turns each RxMapFragment.MapCameraState, with the captured activity,
 * into the result of CabsActivity.onRxMapEvent.
 */
package com.valvaro.cabs;

import com.zalreto.components.rx.RxMapFragment;

final class CabsRxMapEventMapper implements rx.functions.Func1 {
    private final CabsActivity activity;

    private CabsRxMapEventMapper(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity) {
        return new CabsRxMapEventMapper(cabsActivity);
    }

    @Override
    public Object call(Object value) {
        // Items of any other type fail this cast.
        return CabsActivity.onRxMapEvent(this.activity, (RxMapFragment.MapCameraState) value);
    }
}
