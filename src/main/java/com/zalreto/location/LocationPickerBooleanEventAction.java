/*
 * Maps each Boolean from an Rx stream to the value returned by the activity's static
 * onBooleanEvent handler, with the captured activity passed first.
 */
package com.zalreto.location;

final class LocationPickerBooleanEventAction implements rx.functions.Func1 {
    private final LocationPickerActivityV2 activity;

    private LocationPickerBooleanEventAction(LocationPickerActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(LocationPickerActivityV2 activity) {
        return new LocationPickerBooleanEventAction(activity);
    }

    @Override
    public Object call(Object obj) {
        // The emission must be a Boolean or null, or this cast throws ClassCastException.
        return LocationPickerActivityV2.onBooleanEvent(this.activity, (Boolean) obj);
    }
}
