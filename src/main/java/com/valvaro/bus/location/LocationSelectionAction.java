package com.valvaro.bus.location;

import com.valvaro.bus.models.landing.BusLandingCity;

import i.d.c_2;

/**
 * Success callback that passes the city found for the user's coordinates back to the activity.
 */
final class LocationSelectionAction implements c_2 {

    private final BusLocationComponentActivity activity;

    private LocationSelectionAction(BusLocationComponentActivity activity) {
        this.activity = activity;
    }

    public static c_2 create(BusLocationComponentActivity activity) {
        return new LocationSelectionAction(activity);
    }

    @Override
    public void call(Object landingCity) {
        // The cast assumes the stream only emits BusLandingCity.
        activity.handleLandingResult((BusLandingCity) landingCity);
    }
}
