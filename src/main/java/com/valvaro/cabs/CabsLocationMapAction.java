/*
 * Rx callback that places a UserLocation captured at creation on each emitted GoogleMap through
 * CabsActivity.setLocationOnMap. Unlike the other actions, it holds no activity.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.GoogleMap;

final class CabsLocationMapAction implements rx.functions.Action1 {
    private final UserLocation location;

    private CabsLocationMapAction(UserLocation userLocation) {
        this.location = userLocation;
    }

    public static rx.functions.Action1 create(UserLocation userLocation) {
        return new CabsLocationMapAction(userLocation);
    }

    @Override
    public void call(Object value) {
        CabsActivity.setLocationOnMap(this.location, (GoogleMap) value);
    }
}
