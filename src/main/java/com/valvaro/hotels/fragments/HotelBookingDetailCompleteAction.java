/*
 * Adapts an rx Action1 to HotelBookingDetailFragment.handleComplete and holds the fragment it
 * forwards to.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelBookingDetailCompleteAction implements Action1 {

  private final HotelBookingDetailFragment fragment;

  private HotelBookingDetailCompleteAction(HotelBookingDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelBookingDetailFragment fragment) {
    return new HotelBookingDetailCompleteAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A Void value can only be null, so a non-null emission of any other type fails this cast with
    // ClassCastException.
    HotelBookingDetailFragment.handleComplete(fragment, (Void) o);
  }
}
