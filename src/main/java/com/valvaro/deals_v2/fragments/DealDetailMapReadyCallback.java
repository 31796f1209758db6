/*
 * Carries a store position through the asynchronous map setup. Once the GoogleMap is ready,
 * onMapReady passes the captured fragment, the LatLng, the separate latitude and longitude values
 * and the map to DealDetailFragment's static showStoreMarker.
 */
package com.valvaro.deals_v2.fragments;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class DealDetailMapReadyCallback implements OnMapReadyCallback{

    private final DealDetailFragment fragment;
    private final LatLng location;
    /**
     * The coordinates are kept both inside the LatLng and as boxed Double values, because
     * showStoreMarker takes them as separate arguments; being boxed, either can hold null.
     */
    private final Double latitude;
    private final Double longitude;

    private DealDetailMapReadyCallback(final DealDetailFragment fragment, final LatLng location,
                                       final Double latitude, final Double longitude) {
        this.fragment = fragment;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static OnMapReadyCallback create(final DealDetailFragment fragment, final LatLng location,
                                            final Double latitude, final Double longitude) {
        return new DealDetailMapReadyCallback(fragment, location, latitude, longitude);
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        DealDetailFragment.showStoreMarker(fragment, location, latitude, longitude, map);
    }

}
