/*
 * Rx mapping function that passes each Location, plus the activity and a flag fixed at creation,
 * to CabsActivity.onLocationChanged and emits what it returns.
 */
package com.valvaro.cabs;

import android.location.Location;

final class CabsLocationFlagMapper implements rx.functions.Func1 {
    private final CabsActivity activity;
    private final boolean flag;

    private CabsLocationFlagMapper(CabsActivity cabsActivity, boolean flag) {
        this.activity = cabsActivity;
        this.flag = flag;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity, boolean flag) {
        return new CabsLocationFlagMapper(cabsActivity, flag);
    }

    @Override
    public Object call(Object value) {
        // A null Location passes the cast and reaches the handler as null.
        return CabsActivity.onLocationChanged(this.activity, this.flag, (Location) value);
    }
}
