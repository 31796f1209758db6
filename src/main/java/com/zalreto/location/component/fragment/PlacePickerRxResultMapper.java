/*
 * Maps each LocationSettingsChecker.RxEvent from the stream to what
 * BasePlacePickerFragment.askToEnableLocation returns for it and the captured fragment; an
 * emission of another type throws ClassCastException at the cast.
 */
package com.zalreto.location.component.fragment;

import com.zalreto.components.rx.LocationSettingsChecker.RxEvent;

final class PlacePickerRxResultMapper implements rx.functions.Func1 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerRxResultMapper(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Func1 create(BasePlacePickerFragment fragment) {
    return new PlacePickerRxResultMapper(fragment);
  }

  @Override
  public Object call(Object o) {
    return BasePlacePickerFragment.askToEnableLocation(fragment, (RxEvent) o);
  }
}
