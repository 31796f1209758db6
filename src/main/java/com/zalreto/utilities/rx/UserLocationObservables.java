package com.zalreto.utilities.rx;

import android.location.Location;
import android.support.annotation.Nullable;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.common.api.GoogleApiClient;

import rx.Observable;

/**
 * Each factory defers the geocoding lookup until subscription, so callers decide the thread
 * through the scheduler they apply.
 */
public class UserLocationObservables {

    /**
     * Observable that returns the user location for the given location
     */
    public static Observable<UserLocation> fromLocation(Location location) {
        return CallableObservables.fromCallable(LocationCallable.forLocation(location));
    }

    /**
     * Observable that returns the user location for the given address string
     */
    public static Observable<UserLocation> fromString(String locationString) {
        return CallableObservables.fromCallable(StringLocationCallable.forString(locationString));
    }

    /**
     * Observable that returns the user location using the given API client
     */
    public static Observable<UserLocation> fromGoogleApi(GoogleApiClient apiClient, String placeId, @Nullable String fullAddress) {

        return CallableObservables.fromCallable(GoogleApiLocationCallable.forGoogleApi(apiClient, placeId , fullAddress));

    }


}
