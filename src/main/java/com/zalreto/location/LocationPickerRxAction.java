package com.zalreto.location;

import com.zalreto.components.rx.RxEvents;

/**
 * Adapts an rx.functions.Func1 stream of RxEvents to the activity's static onRxEvent handler and returns its
 * result.
 */
final class LocationPickerRxAction implements rx.functions.Func1 {
    private final LocationPickerActivityV2 activity;

    private LocationPickerRxAction(LocationPickerActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(LocationPickerActivityV2 activity) {
        return new LocationPickerRxAction(activity);
    }

    @Override
    public Object call(Object obj) {
        // Items that are not RxEvents.RxEvent throw ClassCastException.
        return LocationPickerActivityV2.onRxEvent(this.activity, (RxEvents.RxEvent) obj);
    }
}
