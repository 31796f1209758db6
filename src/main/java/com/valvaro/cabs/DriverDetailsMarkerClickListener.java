/*
 * Stateless singleton map marker click listener; it returns whatever
 * DriverDetailsFragment.handleMarkerClick returns, which the map uses to decide whether the click
 * was consumed.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class DriverDetailsMarkerClickListener implements GoogleMap.OnMarkerClickListener {

    private static final DriverDetailsMarkerClickListener INSTANCE = new DriverDetailsMarkerClickListener();

    private DriverDetailsMarkerClickListener() {
    }

    public static GoogleMap.OnMarkerClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return DriverDetailsFragment.handleMarkerClick(marker);
    }
}
