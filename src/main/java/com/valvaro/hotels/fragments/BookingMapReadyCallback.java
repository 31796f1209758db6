/*
 * Google Maps callback that stores a position, title and zoom when the map is requested. When the
 * Maps SDK reports the map is ready, it hands those values and the GoogleMap to
 * HotelBookingDetailFragment.showBookingMap on the captured fragment. The values are fixed at
 * creation, so showing a different place needs a new callback.
 */
package com.valvaro.hotels.fragments;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class BookingMapReadyCallback implements OnMapReadyCallback {
    private final HotelBookingDetailFragment fragment;
    /**
     * Latitude and longitude are kept as raw doubles and passed on unchanged; showBookingMap
     * receives them as separate arguments.
     */
    private final double latitude;
    private final double longitude;
    private final String title;
    private final float zoom;

    private BookingMapReadyCallback(HotelBookingDetailFragment hotelBookingDetailFragment, double latitude, double longitude, String title, float zoom) {
        this.fragment = hotelBookingDetailFragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.zoom = zoom;
    }

    public static OnMapReadyCallback create(HotelBookingDetailFragment hotelBookingDetailFragment, double latitude, double longitude, String title, float zoom) {
        return new BookingMapReadyCallback(hotelBookingDetailFragment, latitude, longitude, title, zoom);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This runs once the map obtained through the SDK is usable, so showBookingMap gets a
        // non-null map to draw on.
        HotelBookingDetailFragment.showBookingMap(this.fragment, this.latitude, this.longitude, this.title, this.zoom, googleMap);
    }
}
