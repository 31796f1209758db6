/*
 * Receives a permission result map and passes it, unread and uncast, to
 * BasePlacePickerFragment.onLocationPermissionResult along with the fragment and the enabled flag
 * fixed when create built this callback.
 */
package com.zalreto.location.component.fragment;

import java.util.HashMap;

import com.zalreto.permissions.ResultCallback;

final class PlacePickerPermissionAction implements ResultCallback {
  private final BasePlacePickerFragment fragment;

  private final boolean enabled;

  private PlacePickerPermissionAction(BasePlacePickerFragment fragment, boolean enabled) {
    this.fragment = fragment;
    this.enabled = enabled;
  }

  public static ResultCallback create(BasePlacePickerFragment fragment, boolean enabled) {
    return new PlacePickerPermissionAction(fragment, enabled);
  }

  @Override
  public void onResult(HashMap map) {
    BasePlacePickerFragment.onLocationPermissionResult(fragment, enabled, map);
  }
}
