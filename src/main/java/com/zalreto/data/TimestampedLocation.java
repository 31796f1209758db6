package com.zalreto.data;

/**
 * A saved place with the time it was last used: the same record as LocationRecord2 (address,
 * latitude, longitude, timestamp), under the name the saved-locations store uses.
 */
public class TimestampedLocation extends LocationRecord2 {

    public TimestampedLocation(String address, double latitude, double longitude, long timestamp) {
        super(address, latitude, longitude, timestamp);
    }
}
