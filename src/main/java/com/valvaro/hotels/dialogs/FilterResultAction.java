package com.valvaro.hotels.dialogs;

/**
 * Adapts the fragment's onFilterResult to the i.d_2.a_2 callback, casting the argument to i.j_2.
 */
final class FilterResultAction implements i.d_2.a_2 {

  private final HotelListingFilterFragment fragment;

  private FilterResultAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static i.d_2.a_2 create(final HotelListingFilterFragment instance) {
    return new FilterResultAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // A value of any other type fails the cast with ClassCastException before the fragment is
    // reached.
    HotelListingFilterFragment.onFilterResult(fragment, (i.j_2) p1);
  }
}
