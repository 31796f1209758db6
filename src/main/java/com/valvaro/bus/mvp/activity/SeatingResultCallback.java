/*
 * Rx action that carries an activity and a seating model fixed at creation and, on each emission,
 * calls BusSeatingActivity.onSeatingResult with both plus the emitted value.
 */
package com.valvaro.bus.mvp.activity;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel;

final class SeatingResultCallback implements rx.functions.Action1 {
    private final BusSeatingActivity activity;
    private final BusSeatingModel model;

    private SeatingResultCallback(BusSeatingActivity activity, BusSeatingModel model) {
        this.activity = activity;
        this.model = model;
    }

    public static rx.functions.Action1 create(BusSeatingActivity activity, BusSeatingModel model) {
        return new SeatingResultCallback(activity, model);
    }

    @Override
    public void call(Object value) {
        // The cast to Void succeeds for null; any other object throws ClassCastException, so the
        // upstream must emit only null.
        BusSeatingActivity.onSeatingResult(this.activity, this.model, (Void)value);
    }
}
