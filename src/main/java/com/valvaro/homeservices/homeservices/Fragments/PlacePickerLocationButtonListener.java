/*
 * Google Maps my-location button listener bound to one HomeServicesPlacePickerFragment. The click
 * is delegated to HomeServicesPlacePickerFragment.access$3200, and its boolean result is returned
 * unchanged.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.google.android.gms.maps.GoogleMap;

final class PlacePickerLocationButtonListener implements GoogleMap.OnMyLocationButtonClickListener {
  private final HomeServicesPlacePickerFragment fragment;

  private PlacePickerLocationButtonListener(HomeServicesPlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static GoogleMap.OnMyLocationButtonClickListener create(
      HomeServicesPlacePickerFragment fragment) {
    return new PlacePickerLocationButtonListener(fragment);
  }

  @Override
  public boolean onMyLocationButtonClick() {
    // In the Maps API, true consumes the click, and false lets the map run its default move to the
    // user's location.
    return HomeServicesPlacePickerFragment.access$3200(fragment);
  }
}
