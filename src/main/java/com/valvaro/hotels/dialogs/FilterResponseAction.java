/*
 * Action1 that binds a HotelListingFilterFragment. It hands each HotelFilterSortResponseWrapper it
 * is called with to HotelListingFilterFragment.copyWrapper for that fragment.
 */
package com.valvaro.hotels.dialogs;

import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;

final class FilterResponseAction implements rx.functions.Action1 {

  private final HotelListingFilterFragment fragment;

  private FilterResponseAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  /**
   * Each call makes a new instance tied to the given fragment, and that fragment stays referenced
   * for as long as the action does.
   */
  public static rx.functions.Action1 create(final HotelListingFilterFragment instance) {
    return new FilterResponseAction(instance);
  }

  @Override
  public void call(final Object p1) {
    HotelListingFilterFragment.copyWrapper(fragment, (HotelFilterSortResponseWrapper) p1);
  }
}
