/*
 * Rx callback that calls CabsActivity.onVoidEventOne with the captured activity for each item. The
 * Void cast accepts only null, the one value a Void item can hold.
 */
package com.valvaro.cabs;

final class CabsVoidAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsVoidAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsVoidAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onVoidEventOne(this.activity, (Void) value);
    }
}
