/*
 * Rx callback that calls CabsActivity.onIndexedEvent for each item of a Void stream, passing the
 * activity and an index fixed at creation, so several sources can share one handler, each with its
 * own index.
 */
package com.valvaro.cabs;

final class CabsIndexedVoidAction implements rx.functions.Action1 {
    private final CabsActivity activity;
    private final int index;

    private CabsIndexedVoidAction(CabsActivity cabsActivity, int index) {
        this.activity = cabsActivity;
        this.index = index;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity, int index) {
        return new CabsIndexedVoidAction(cabsActivity, index);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onIndexedEvent(this.activity, this.index, (Void) value);
    }
}
