package com.zalreto.utilities.rx.eventbus.events;

import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * Carries the user's new location.
 */
public class LocationEvent {
    public UserLocation location;

    public LocationEvent() {
    }

    public LocationEvent(UserLocation location) {
        this.location = location;
    }
}
