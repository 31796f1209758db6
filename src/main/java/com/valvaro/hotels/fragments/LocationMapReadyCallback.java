/*
 * Google Maps callback that holds a LatLng, title and zoom and, once the map is ready, passes them
 * with the GoogleMap to the static HotelBookingDetailFragment.showLocationMap. Unlike
 * BookingMapReadyCallback, it keeps no fragment reference, only the values needed to place the
 * map.
 */
package com.valvaro.hotels.fragments;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class LocationMapReadyCallback implements OnMapReadyCallback {
    private final LatLng position;
    private final String title;
    private final float zoom;

    private LocationMapReadyCallback(LatLng latLng, String title, float zoom) {
        this.position = latLng;
        this.title = title;
        this.zoom = zoom;
    }

    public static OnMapReadyCallback create(LatLng latLng, String title, float zoom) {
        return new LocationMapReadyCallback(latLng, title, zoom);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Receives the ready map from the Maps SDK, so showLocationMap is handed a usable map.
        HotelBookingDetailFragment.showLocationMap(this.position, this.title, this.zoom, googleMap);
    }
}
