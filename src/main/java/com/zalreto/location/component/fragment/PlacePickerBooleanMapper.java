package com.zalreto.location.component.fragment;

/**
 * Maps a Boolean event through the fragment's handler; a null input reaches it unchanged.
 */
final class PlacePickerBooleanMapper implements i.d.o {
  private final BasePlacePickerFragment fragment;

  private PlacePickerBooleanMapper(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.o create(BasePlacePickerFragment fragment) {
    return new PlacePickerBooleanMapper(fragment);
  }

  @Override
  public Object call(Object o) {
    return BasePlacePickerFragment.handleBooleanEvent(fragment, (Boolean) o);
  }
}
