/*
 * An OnMapReadyCallback that keeps a fragment, a latitude and longitude and an address from
 * create. When the map is ready, it passes them with the GoogleMap to
 * HotelDetailSummaryFragment.onHotelLocationMapReady, so the values chosen before the map was
 * requested reach the handler once the map exists.
 */
package com.valvaro.hotels.mvp.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

final class SummaryLocationMapCallback implements OnMapReadyCallback {
  private final HotelDetailSummaryFragment fragment;
  private final double latitude;
  private final double longitude;
  private final String address;

  private SummaryLocationMapCallback(HotelDetailSummaryFragment fragment, double latitude, double longitude,
                                     String address) {
    this.fragment = fragment;
    this.latitude = latitude;
    this.longitude = longitude;
    this.address = address;
  }

  public static OnMapReadyCallback create(HotelDetailSummaryFragment fragment, double latitude, double longitude,
                                          String address) {
    return new SummaryLocationMapCallback(fragment, latitude, longitude, address);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    HotelDetailSummaryFragment.onHotelLocationMapReady(fragment, latitude, longitude, address, googleMap);
  }
}
