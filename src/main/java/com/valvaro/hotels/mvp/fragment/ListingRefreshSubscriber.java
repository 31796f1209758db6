/*
 * Binds one listing fragment and calls handleRefreshEvent with it on each emission; the item is
 * cast to Void, so any non-null item would throw.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class ListingRefreshSubscriber implements Action1 {
  private final BaseHotelListingFragment fragment;

  private ListingRefreshSubscriber(BaseHotelListingFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(BaseHotelListingFragment fragment) {
    return new ListingRefreshSubscriber(fragment);
  }

  @Override
  public void call(Object o) {
    BaseHotelListingFragment.handleRefreshEvent(fragment, (Void) o);
  }
}
