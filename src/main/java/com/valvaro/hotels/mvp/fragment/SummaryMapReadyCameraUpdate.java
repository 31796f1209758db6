/*
 * Holds one CameraUpdate from create and, once the map is ready, hands it with the GoogleMap to
 * HotelDetailSummaryFragment.onCameraMapReady; it keeps no fragment reference.
 */
package com.valvaro.hotels.mvp.fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class SummaryMapReadyCameraUpdate implements OnMapReadyCallback {
  private final CameraUpdate cameraUpdate;

  private SummaryMapReadyCameraUpdate(CameraUpdate cameraUpdate) {
    this.cameraUpdate = cameraUpdate;
  }

  public static OnMapReadyCallback create(CameraUpdate cameraUpdate) {
    return new SummaryMapReadyCameraUpdate(cameraUpdate);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    HotelDetailSummaryFragment.onCameraMapReady(cameraUpdate, googleMap);
  }
}
