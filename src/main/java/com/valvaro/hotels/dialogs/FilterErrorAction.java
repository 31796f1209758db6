/*
 * Rx callback that holds one HotelListingFilterFragment. It forwards each emitted Throwable,
 * together with that fragment, to HotelListingFilterFragment.onFilterError.
 */
package com.valvaro.hotels.dialogs;

final class FilterErrorAction implements rx.functions.Action1 {

  private final HotelListingFilterFragment fragment;

  private FilterErrorAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static rx.functions.Action1 create(final HotelListingFilterFragment instance) {
    return new FilterErrorAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // Action1 is used raw, so this cast is unchecked until runtime; a non-Throwable argument
    // throws ClassCastException.
    HotelListingFilterFragment.onFilterError(fragment, (java.lang.Throwable) p1);
  }
}
