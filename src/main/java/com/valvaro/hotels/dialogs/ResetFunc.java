/*
 * Func1 that binds a fragment and maps each call to whatever
 * HotelListingFilterFragment.resetFilters returns for that fragment.
 */
package com.valvaro.hotels.dialogs;

final class ResetFunc implements rx.functions.Func1 {

  private final HotelListingFilterFragment fragment;

  private ResetFunc(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static rx.functions.Func1 create(final HotelListingFilterFragment instance) {
    return new ResetFunc(instance);
  }

  @Override
  public Object call(final Object p1) {
    // The result is returned as Object, and p1 must be null or a Void to pass the cast.
    return HotelListingFilterFragment.resetFilters(fragment, (java.lang.Void) p1);
  }
}
