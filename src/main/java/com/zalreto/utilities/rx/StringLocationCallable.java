/*
 * Callable that passes its stored string to LocationGeocoder.getLocationFromAddress and returns
 * the resulting UserLocation. Instances are created only through forString.
 */
package com.zalreto.utilities.rx;

import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.util.concurrent.Callable;

final class StringLocationCallable implements Callable<UserLocation> {

    private final String value;

    private StringLocationCallable(String value) {
        this.value = value;
    }

    public static Callable<UserLocation> forString(String value) {
        return new StringLocationCallable(value);
    }

    @Override
    public UserLocation call() throws Exception {
        return LocationGeocoder.getLocationFromAddress(value);
    }
}
