package com.zalreto.location.component.fragment;

/**
 * Maps an enabled-state Boolean through the fragment's change handler; a null input reaches it
 * unchanged.
 */
final class PlacePickerPermissionMapper implements i.d.o {
  private final BasePlacePickerFragment fragment;

  private PlacePickerPermissionMapper(BasePlacePickerFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.o create(BasePlacePickerFragment fragment) {
    return new PlacePickerPermissionMapper(fragment);
  }

  @Override
  public Object call(Object o) {
    return BasePlacePickerFragment.handleEnabledChange(fragment, (Boolean) o);
  }
}
