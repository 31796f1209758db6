package com.zalreto.utilities.rx.eventbus.events;

import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * Carries the user's new location.
 */
public class LocationUpdateEvent {
    public UserLocation location;

    public LocationUpdateEvent() {
    }

    public LocationUpdateEvent(UserLocation location) {
        this.location = location;
    }
}
