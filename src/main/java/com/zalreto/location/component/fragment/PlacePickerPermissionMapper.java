/*
 * Maps each emitted Boolean to the result of BasePlacePickerFragment.showProgressIfEnabled for the
 * fragment captured at creation; the flag reaches that method exactly as emitted.
 */
package com.zalreto.location.component.fragment;

final class PlacePickerPermissionMapper implements rx.functions.Func1 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerPermissionMapper(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Func1 create(BasePlacePickerFragment fragment) {
    return new PlacePickerPermissionMapper(fragment);
  }

  @Override
  public Object call(Object o) {
    return BasePlacePickerFragment.showProgressIfEnabled(fragment, (Boolean) o);
  }
}
