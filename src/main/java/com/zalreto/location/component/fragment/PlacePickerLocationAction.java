package com.zalreto.location.component.fragment;

import android.location.Location;

/**
 * Holds only a Location, not a fragment, and passes it with the emitted rx.Subscriber value.
 */
final class PlacePickerLocationAction implements rx.Observable.OnSubscribe {
  private final Location location;

  private PlacePickerLocationAction(Location location) {
    this.location = location;
  }

  public static rx.Observable.OnSubscribe create(Location location) {
    return new PlacePickerLocationAction(location);
  }

  @Override
  public void call(Object o) {
    BasePlacePickerFragment.emitAddress(location, (rx.Subscriber) o);
  }
}
