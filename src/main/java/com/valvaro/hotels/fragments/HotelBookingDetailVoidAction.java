/*
 * Forwards a Void emission to HotelBookingDetailFragment.handleVoid for the fragment captured at
 * creation.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelBookingDetailVoidAction implements Action1 {

  private final HotelBookingDetailFragment fragment;

  private HotelBookingDetailVoidAction(HotelBookingDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelBookingDetailFragment fragment) {
    return new HotelBookingDetailVoidAction(fragment);
  }

  @Override
  public void call(Object o) {
    // The fragment stays strongly referenced for as long as whatever holds this action keeps it.
    HotelBookingDetailFragment.handleVoid(fragment, (Void) o);
  }
}
