/*
 * Feeds each Integer emission to HotelOrderDetailFragment.handlePollCount with the fragment
 * captured at create.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelOrderDetailIntegerAction implements Action1 {

  private final HotelOrderDetailFragment fragment;

  private HotelOrderDetailIntegerAction(HotelOrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelOrderDetailFragment fragment) {
    return new HotelOrderDetailIntegerAction(fragment);
  }

  @Override
  public void call(Object o) {
    // An emission of any other type throws ClassCastException at this cast, before handlePollCount
    // runs.
    HotelOrderDetailFragment.handlePollCount(fragment, (Integer) o);
  }
}
