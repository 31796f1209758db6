/*
 * Rx mapping function that passes each RxEvents.RxEvent, with the captured activity, to
 * CabsActivity.handleRxEvent and emits what it returns.
 */
package com.valvaro.cabs;

import com.zalreto.components.rx.RxEvents;

final class CabsRxMapLifecycleMapper implements rx.functions.Func1 {
    private final CabsActivity activity;

    private CabsRxMapLifecycleMapper(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity) {
        return new CabsRxMapLifecycleMapper(cabsActivity);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.handleRxEvent(this.activity, (RxEvents.RxEvent) value);
    }
}
