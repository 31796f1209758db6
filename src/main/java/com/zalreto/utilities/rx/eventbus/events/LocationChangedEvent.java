package com.zalreto.utilities.rx.eventbus.events;

import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * A pickup, drop, source or destination location was chosen.
 */
public class LocationChangedEvent {
    public UserLocation location;

    public LocationChangedEvent() {
    }

    public LocationChangedEvent(UserLocation location) {
        this.location = location;
    }
}
