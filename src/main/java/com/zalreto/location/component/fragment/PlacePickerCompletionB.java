/*
 * Forwards each emitted Void event, which can only be null, to
 * BasePlacePickerFragment.onPickLocationClicked along with the fragment bound when create built
 * this action.
 */
package com.zalreto.location.component.fragment;

final class PlacePickerCompletionB implements rx.functions.Action1 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerCompletionB(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BasePlacePickerFragment fragment) {
    return new PlacePickerCompletionB(fragment);
  }

  @Override
  public void call(Object o) {
    BasePlacePickerFragment.onPickLocationClicked(fragment, (Void) o);
  }
}
