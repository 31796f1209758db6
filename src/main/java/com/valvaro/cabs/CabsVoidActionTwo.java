/*
 * Rx callback that calls CabsActivity.onVoidEventTwo with the captured activity for every item.
 * The Void cast accepts only null.
 */
package com.valvaro.cabs;

final class CabsVoidActionTwo implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsVoidActionTwo(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsVoidActionTwo(cabsActivity);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onVoidEventTwo(this.activity, (Void) value);
    }
}
