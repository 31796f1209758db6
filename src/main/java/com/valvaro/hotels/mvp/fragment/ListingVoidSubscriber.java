/*
 * Keeps one listing fragment and, on each emission, calls handleVoidEvent with it and the item
 * cast to Void, so only null items pass.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class ListingVoidSubscriber implements Action1 {
  private final BaseHotelListingFragment fragment;

  private ListingVoidSubscriber(BaseHotelListingFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(BaseHotelListingFragment fragment) {
    return new ListingVoidSubscriber(fragment);
  }

  @Override
  public void call(Object o) {
    BaseHotelListingFragment.handleVoidEvent(fragment, (Void) o);
  }
}
