/*
 * Forwards each emitted Void event, whose value can only be null, to
 * BasePlacePickerFragment.onSearchTextClicked together with the fragment captured when create was
 * called.
 */
package com.zalreto.location.component.fragment;

final class PlacePickerCompletionA implements rx.functions.Action1 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerCompletionA(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BasePlacePickerFragment fragment) {
    return new PlacePickerCompletionA(fragment);
  }

  @Override
  public void call(Object o) {
    BasePlacePickerFragment.onSearchTextClicked(fragment, (Void) o);
  }
}
