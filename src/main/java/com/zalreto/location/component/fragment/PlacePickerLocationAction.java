package com.zalreto.location.component.fragment;

import android.location.Location;

/**
 * Holds only a Location, not a fragment, and passes it with the emitted i.j_2 value.
 */
final class PlacePickerLocationAction implements i.d_2.a_2 {
  private final Location location;

  private PlacePickerLocationAction(Location location) {
    this.location = location;
  }

  public static i.d_2.a_2 create(Location location) {
    return new PlacePickerLocationAction(location);
  }

  @Override
  public void call(Object o) {
    BasePlacePickerFragment.getSmartLocation(location, (i.j_2) o);
  }
}
