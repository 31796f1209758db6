package com.zalreto;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/** The device's geocoding service, for tests: answers the addresses a test gives, by point or by name. */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    public static List<Address> addresses;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return addresses;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        return addresses;
    }
}
