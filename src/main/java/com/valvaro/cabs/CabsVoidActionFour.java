/*
 * Rx callback that calls CabsActivity.onVoidEventFour with the activity captured at creation for
 * each item. Since Void has no instances, only a null item passes the cast.
 */
package com.valvaro.cabs;

final class CabsVoidActionFour implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsVoidActionFour(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsVoidActionFour(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onVoidEventFour(this.activity, (Void) value);
    }
}
