/*
 * Rx mapping function that passes each Boolean, together with the activity and a flag fixed at
 * creation, to CabsActivity.onBooleanFlag and emits whatever that method returns.
 */
package com.valvaro.cabs;

final class CabsBooleanFlagMapper implements rx.functions.Func1 {
    private final CabsActivity activity;
    private final boolean flag;

    private CabsBooleanFlagMapper(CabsActivity cabsActivity, boolean flag) {
        this.activity = cabsActivity;
        this.flag = flag;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity, boolean flag) {
        return new CabsBooleanFlagMapper(cabsActivity, flag);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.onBooleanFlag(this.activity, this.flag, (Boolean) value);
    }
}
