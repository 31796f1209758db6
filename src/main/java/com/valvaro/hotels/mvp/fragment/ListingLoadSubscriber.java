/*
 * Binds one listing fragment and passes it, with each item cast to Void, to handleLoadEvent; Void
 * has no instances, so only null passes the cast.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class ListingLoadSubscriber implements Action1 {
  private final BaseHotelListingFragment fragment;

  private ListingLoadSubscriber(BaseHotelListingFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(BaseHotelListingFragment fragment) {
    return new ListingLoadSubscriber(fragment);
  }

  @Override
  public void call(Object o) {
    BaseHotelListingFragment.handleLoadEvent(fragment, (Void) o);
  }
}
