/*
 * Routes the map's my-location button clicks to BasePlacePickerFragment.onMyLocationClick for the
 * captured fragment, returning its boolean unchanged; by the Maps listener contract, true consumes
 * the click and false lets the map recenter.
 */
package com.zalreto.location.component.fragment;

import com.google.android.gms.maps.GoogleMap;

final class PlacePickerMyLocationClickListener implements GoogleMap.OnMyLocationButtonClickListener {
  private final BasePlacePickerFragment fragment;

  private PlacePickerMyLocationClickListener(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static GoogleMap.OnMyLocationButtonClickListener create(BasePlacePickerFragment fragment) {
    return new PlacePickerMyLocationClickListener(fragment);
  }

  @Override
  public boolean onMyLocationButtonClick() {
    return BasePlacePickerFragment.onMyLocationClick(fragment);
  }
}
