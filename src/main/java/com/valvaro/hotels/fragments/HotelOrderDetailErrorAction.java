/*
 * Sends an rx error to HotelOrderDetailFragment.showError for the captured fragment.
 */
package com.valvaro.hotels.fragments;

import rx.functions.Action1;

final class HotelOrderDetailErrorAction implements Action1 {

  private final HotelOrderDetailFragment fragment;

  private HotelOrderDetailErrorAction(HotelOrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelOrderDetailFragment fragment) {
    return new HotelOrderDetailErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    // The cast assumes an error callback, so a value that is not a Throwable throws
    // ClassCastException.
    HotelOrderDetailFragment.showError(fragment, (Throwable) o);
  }
}
