/*
 * A single shared Action1 that casts each emitted item to Throwable and hands it to
 * BaseHotelListingFragment.handleSubscriptionError.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class ListingErrorSubscriber implements Action1 {
  private static final ListingErrorSubscriber INSTANCE = new ListingErrorSubscriber();

  private ListingErrorSubscriber() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    BaseHotelListingFragment.handleSubscriptionError((Throwable) o);
  }
}
