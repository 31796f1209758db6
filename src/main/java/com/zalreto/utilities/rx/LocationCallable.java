/*
 * Callable that hands its stored Location to LocationGeocoder.getAddressFromLocation and returns
 * the resulting UserLocation.
 */
package com.zalreto.utilities.rx;

import android.location.Location;

import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.util.concurrent.Callable;

final class LocationCallable implements Callable<UserLocation> {

    private final Location location;

    /**
     * Private; instances come from forLocation, which keeps the Location as given until call().
     */
    private LocationCallable(Location location) {
        this.location = location;
    }

    public static Callable<UserLocation> forLocation(Location location) {
        return new LocationCallable(location);
    }

    @Override
    public UserLocation call() throws Exception {
        return LocationGeocoder.getAddressFromLocation(location);
    }
}
