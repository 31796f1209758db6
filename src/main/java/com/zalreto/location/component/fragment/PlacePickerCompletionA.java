package com.zalreto.location.component.fragment;

/**
 * Completion callback whose value is always Void, so only the call itself matters.
 */
final class PlacePickerCompletionA implements i.d.c_2 {
  private final BasePlacePickerFragment fragment;

  private PlacePickerCompletionA(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(BasePlacePickerFragment fragment) {
    return new PlacePickerCompletionA(fragment);
  }

  @Override
  public void call(Object o) {
    BasePlacePickerFragment.onCompletionA(fragment, (Void) o);
  }
}
