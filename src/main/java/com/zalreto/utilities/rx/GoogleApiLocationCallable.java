/*
 * Callable that resolves a UserLocation by calling LocationGeocoder.getLocationFromGoogleApi with
 * the stored client and two strings. The constructor is private, so instances come only from
 * forGoogleApi.
 */
package com.zalreto.utilities.rx;

import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.Callable;

final class GoogleApiLocationCallable implements Callable<UserLocation> {

    private final GoogleApiClient client;
    private final String first;
    private final String second;

    private GoogleApiLocationCallable(GoogleApiClient client, String first, String second) {
        this.client = client;
        this.first = first;
        this.second = second;
    }

    public static Callable<UserLocation> forGoogleApi(GoogleApiClient client, String first, String second) {
        return new GoogleApiLocationCallable(client, first, second);
    }

    @Override
    public UserLocation call() throws Exception {
        // The strings are passed through unchanged, in the order forGoogleApi received them.
        return LocationGeocoder.getLocationFromGoogleApi(client, first, second);
    }
}
