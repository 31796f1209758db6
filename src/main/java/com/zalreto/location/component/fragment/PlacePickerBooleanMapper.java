/*
 * Maps each emitted Boolean, together with the fragment captured at creation, to the value
 * BasePlacePickerFragment.locateAndGeocode returns; a non-Boolean value fails the cast.
 */
package com.zalreto.location.component.fragment;

final class PlacePickerBooleanMapper implements rx.functions.Func1 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerBooleanMapper(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Func1 create(BasePlacePickerFragment fragment) {
    return new PlacePickerBooleanMapper(fragment);
  }

  @Override
  public Object call(Object o) {
    return BasePlacePickerFragment.locateAndGeocode(fragment, (Boolean) o);
  }
}
