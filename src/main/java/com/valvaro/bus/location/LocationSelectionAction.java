/*
 * Success callback for the activity's coordinate-to-city lookup, bound to one activity instance.
 */
package com.valvaro.bus.location;

import com.valvaro.bus.models.landing.BusLandingCity;

import rx.functions.Action1;

final class LocationSelectionAction implements Action1 {

    private final BusLocationComponentActivity activity;

    private LocationSelectionAction(BusLocationComponentActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BusLocationComponentActivity activity) {
        return new LocationSelectionAction(activity);
    }

    @Override
    public void call(Object landingCity) {
        // Runs on the main thread and passes the city to handleLandingResult, which checks it for
        // null and validity and then finishes the activity.
        activity.handleLandingResult((BusLandingCity) landingCity);
    }
}
