/*
 * Rx callback that forwards each UserLocationEvent, along with the activity captured at creation,
 * to CabsActivity.onUserLocationEvent.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;

final class CabsEventBusAction implements rx.functions.Action1 {
    private final CabsActivity activity;

    private CabsEventBusAction(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity) {
        return new CabsEventBusAction(cabsActivity);
    }

    @Override
    public void call(Object value) {
        // Any other event type on the same stream would fail this cast.
        CabsActivity.onUserLocationEvent(this.activity, (UserLocationEvent) value);
    }
}
