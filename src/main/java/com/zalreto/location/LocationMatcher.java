package com.zalreto.location;

import android.location.Location;

import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * Tells whether two user locations are close enough to count as the same place.
 */
public final class LocationMatcher {

    private LocationMatcher() {
    }

    /**
     * True when both locations are known and lie within maxDistanceMeters of each other.
     */
    public static boolean isSameLocation(UserLocation first, UserLocation second, long maxDistanceMeters) {
        if (first == null || second == null) {
            return false;
        }
        float[] results = new float[1];
        Location.distanceBetween(first.lat, first.lon, second.lat, second.lon, results);
        return results[0] <= maxDistanceMeters;
    }
}
