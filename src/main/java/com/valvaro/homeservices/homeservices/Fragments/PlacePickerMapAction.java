/*
 * Action1 that receives a GoogleMap and forwards it, with the bound
 * HomeServicesPlacePickerFragment, to HomeServicesPlacePickerFragment.access$3600.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.google.android.gms.maps.GoogleMap;

import rx.functions.Action1;

final class PlacePickerMapAction implements Action1 {
  private final HomeServicesPlacePickerFragment fragment;

  private PlacePickerMapAction(HomeServicesPlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesPlacePickerFragment fragment) {
    return new PlacePickerMapAction(fragment);
  }

  @Override
  public void call(Object value) {
    // A value that is not a GoogleMap fails this cast with ClassCastException.
    HomeServicesPlacePickerFragment.access$3600(fragment, (GoogleMap) value);
  }
}
