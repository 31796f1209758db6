/*
 * Action1 that binds a HotelListingFilterFragment. It passes each Throwable it receives, with that
 * fragment, to the static onFilterFailure.
 */
package com.valvaro.hotels.dialogs;

final class FilterFailureAction implements rx.functions.Action1 {

  private final HotelListingFilterFragment fragment;

  private FilterFailureAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static rx.functions.Action1 create(final HotelListingFilterFragment instance) {
    return new FilterFailureAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // The raw Action1 leaves typing to this cast; a wrong argument type throws ClassCastException
    // before the fragment is reached.
    HotelListingFilterFragment.onFilterFailure(fragment, (java.lang.Throwable) p1);
  }
}
