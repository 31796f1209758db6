/*
 * Rx callback that forwards each item of a Void stream, with the captured activity, to
 * CabsActivity.onVoidEventThree. A non-null item would fail the Void cast.
 */
package com.valvaro.cabs;

final class CabsVoidActionThree implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsVoidActionThree(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsVoidActionThree(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onVoidEventThree(this.activity, (Void) value);
    }
}
