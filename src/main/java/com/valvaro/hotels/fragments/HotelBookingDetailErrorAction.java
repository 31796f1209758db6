/*
 * Routes an rx error to HotelBookingDetailFragment.showError for the fragment it was created with.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelBookingDetailErrorAction implements Action1 {

  private final HotelBookingDetailFragment fragment;

  private HotelBookingDetailErrorAction(HotelBookingDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelBookingDetailFragment fragment) {
    return new HotelBookingDetailErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    // The raw Action1 accepts any object, so a value other than a Throwable throws
    // ClassCastException here.
    HotelBookingDetailFragment.showError(fragment, (Throwable) o);
  }
}
