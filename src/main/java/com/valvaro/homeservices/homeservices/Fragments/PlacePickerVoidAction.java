/*
 * Action1 bound to a HomeServicesPlacePickerFragment. Its call casts the value to Void and
 * forwards the fragment and the value to HomeServicesPlacePickerFragment.access$2400.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import rx.functions.Action1;

final class PlacePickerVoidAction implements Action1 {
  private final HomeServicesPlacePickerFragment fragment;

  private PlacePickerVoidAction(HomeServicesPlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HomeServicesPlacePickerFragment fragment) {
    return new PlacePickerVoidAction(fragment);
  }

  @Override
  public void call(Object value) {
    // Only null can pass the Void cast, since Void has no instances.
    HomeServicesPlacePickerFragment.access$2400(fragment, (Void) value);
  }
}
