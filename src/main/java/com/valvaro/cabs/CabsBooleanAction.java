/*
 * Rx callback that hands each emitted Boolean, with the activity captured at creation, to
 * CabsActivity.handleBooleanEvent.
 */
package com.valvaro.cabs;

final class CabsBooleanAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsBooleanAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsBooleanAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        // A non-Boolean item fails the cast.
        CabsActivity.handleBooleanEvent(this.activity, (Boolean) value);
    }
}
