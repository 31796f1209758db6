/*
 * Action1 that binds a HotelListingFilterFragment. It forwards each HotelFilterSort it receives,
 * with that fragment, to HotelListingFilterFragment.onFilterSortSelected.
 */
package com.valvaro.hotels.dialogs;

import com.valvaro.hotels.models.HotelFilterSort;

final class SortSelectedAction implements rx.functions.Action1 {

  private final HotelListingFilterFragment fragment;

  private SortSelectedAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static rx.functions.Action1 create(final HotelListingFilterFragment instance) {
    return new SortSelectedAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // An argument of another type fails the cast with ClassCastException before the fragment
    // method runs, while null passes through unchanged.
    HotelListingFilterFragment.onFilterSortSelected(fragment, (HotelFilterSort) p1);
  }
}
