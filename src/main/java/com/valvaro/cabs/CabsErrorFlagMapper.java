/*
 * Rx mapping function that passes each Throwable, with the activity and a flag fixed at creation,
 * to CabsActivity.onLocationError and emits that method's result.
 */
package com.valvaro.cabs;

final class CabsErrorFlagMapper implements rx.functions.Func1 {
    private final CabsActivity activity;
    private final boolean flag;

    private CabsErrorFlagMapper(CabsActivity cabsActivity, boolean flag) {
        this.activity = cabsActivity;
        this.flag = flag;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity, boolean flag) {
        return new CabsErrorFlagMapper(cabsActivity, flag);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.onLocationError(this.activity, this.flag, (Throwable) value);
    }
}
