/*
 * Stateless singleton map info-window click listener; every click on a marker's info window is
 * forwarded to the static DriverDetailsFragment.handleInfoWindowClick.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class DriverDetailsInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

    private static final DriverDetailsInfoWindowClickListener INSTANCE = new DriverDetailsInfoWindowClickListener();

    private DriverDetailsInfoWindowClickListener() {
    }

    public static GoogleMap.OnInfoWindowClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        DriverDetailsFragment.handleInfoWindowClick(marker);
    }
}
