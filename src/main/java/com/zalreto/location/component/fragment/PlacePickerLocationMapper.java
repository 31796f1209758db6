/*
 * Turns each emitted Location into whatever BasePlacePickerFragment.geocodeLocation returns for it
 * and the fragment captured at creation; an emitted value of another type fails the cast before
 * any call.
 */
package com.zalreto.location.component.fragment;

import android.location.Location;

final class PlacePickerLocationMapper implements rx.functions.Func1 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerLocationMapper(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Func1 create(BasePlacePickerFragment fragment) {
    return new PlacePickerLocationMapper(fragment);
  }

  @Override
  public Object call(Object o) {
    return BasePlacePickerFragment.geocodeLocation(fragment, (Location) o);
  }
}
