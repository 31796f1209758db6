/*
 * Receives the GoogleMap once the Rx source emits it and passes it with the captured fragment to
 * the static handleMapReady; one instance keeps one fragment for its lifetime.
 */
package com.zalreto.location.component.fragment;

import com.google.android.gms.maps.GoogleMap;

final class PlacePickerMapReadyAction implements rx.functions.Action1 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerMapReadyAction(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BasePlacePickerFragment fragment) {
    return new PlacePickerMapReadyAction(fragment);
  }

  @Override
  public void call(Object o) {
    BasePlacePickerFragment.handleMapReady(fragment, (GoogleMap) o);
  }
}
