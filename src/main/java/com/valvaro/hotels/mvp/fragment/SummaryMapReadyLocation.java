/*
 * Keeps a LatLng and a title from create and passes both, with the ready GoogleMap, to
 * HotelDetailSummaryFragment.onLocationMapReady; like the camera callback, it holds no fragment.
 */
package com.valvaro.hotels.mvp.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

final class SummaryMapReadyLocation implements OnMapReadyCallback {
  private final LatLng location;
  private final String title;

  private SummaryMapReadyLocation(LatLng location, String title) {
    this.location = location;
    this.title = title;
  }

  public static OnMapReadyCallback create(LatLng location, String title) {
    return new SummaryMapReadyLocation(location, title);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    HotelDetailSummaryFragment.onLocationMapReady(location, title, googleMap);
  }
}
