/*
 * Action1 that forwards each List it receives, together with its bound fragment, to
 * HotelListingFilterFragment.updateList.
 */
package com.valvaro.hotels.dialogs;

import java.util.List;

final class ListUpdateAction implements rx.functions.Action1 {

  private final HotelListingFilterFragment fragment;

  private ListUpdateAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static rx.functions.Action1 create(final HotelListingFilterFragment instance) {
    return new ListUpdateAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // The cast is to a raw List, so element types are not checked at this point.
    HotelListingFilterFragment.updateList(fragment, (List) p1);
  }
}
