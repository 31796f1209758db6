/*
 * Holds one UserLocation for the deals code in a single shared instance. The instance is created
 * on the first getInstance call, and the location stays null until setUserLocation is called.
 */
package com.valvaro.deals.utils;

import com.zalreto.utilities.volley.userprofile.UserLocation;

public class DealLocation {
    private static DealLocation instance;

    private UserLocation userLocation;

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    public static DealLocation getInstance() {
        if (null == instance) {
            instance = new DealLocation();
        }
        return instance;

    }

    private DealLocation() {

    }
}
