/*
 * Carries one user location, set at construction and public so receivers read it directly.
 */
package com.zalreto.utilities.rx.eventbus.events;

import com.zalreto.utilities.volley.userprofile.UserLocation;

public class UserLocationEvent {

    public UserLocation location;

    public UserLocationEvent(UserLocation location) {
        this.location = location;
    }
}
