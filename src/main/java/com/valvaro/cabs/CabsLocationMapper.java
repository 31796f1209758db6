/*
 * Rx mapping function that hands each Location, with the activity captured at creation, to
 * CabsActivity.onLocation and emits the result.
 */
package com.valvaro.cabs;

import android.location.Location;

final class CabsLocationMapper implements rx.functions.Func1 {
    private final CabsActivity activity;

    private CabsLocationMapper(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity) {
        return new CabsLocationMapper(cabsActivity);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.onLocation(this.activity, (Location) value);
    }
}
