/*
 * Receives the camera position and the visible map bounds each time the picker map's view changes.
 */
package com.zalreto.placepicker;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraChangeListener {
    void onVisibleRegionChanged(CameraPosition cameraPosition, LatLngBounds bounds);
}
