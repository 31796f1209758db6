/*
 * Permission ResultCallback tied to one HomeServicesPlacePickerFragment. It hands each result
 * HashMap, unchanged, to HomeServicesPlacePickerFragment.access$3500 along with the fragment.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class PlacePickerPermissionCallback implements ResultCallback {
  private final HomeServicesPlacePickerFragment fragment;

  private PlacePickerPermissionCallback(HomeServicesPlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static ResultCallback create(HomeServicesPlacePickerFragment fragment) {
    return new PlacePickerPermissionCallback(fragment);
  }

  @Override
  public void onResult(HashMap data) {
    // No checks happen here; the map is forwarded exactly as onResult received it.
    HomeServicesPlacePickerFragment.access$3500(fragment, data);
  }
}
