/*
 * Action1 that binds a fragment and calls HotelListingFilterFragment.onReset for it each time it
 * fires.
 */
package com.valvaro.hotels.dialogs;

final class ResetAction implements rx.functions.Action1 {

  private final HotelListingFilterFragment fragment;

  private ResetAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static rx.functions.Action1 create(final HotelListingFilterFragment instance) {
    return new ResetAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // Casting to Void accepts null; any object that is not a Void throws ClassCastException.
    HotelListingFilterFragment.onReset(fragment, (java.lang.Void) p1);
  }
}
