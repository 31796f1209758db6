/*
 * Binds one summary fragment and calls handleVoidEvent with it on every emission; the item is cast
 * to Void, so only null passes.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class SummaryVoidSubscriber implements Action1 {
  private final HotelDetailSummaryFragment fragment;

  private SummaryVoidSubscriber(HotelDetailSummaryFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelDetailSummaryFragment fragment) {
    return new SummaryVoidSubscriber(fragment);
  }

  @Override
  public void call(Object o) {
    HotelDetailSummaryFragment.handleVoidEvent(fragment, (Void) o);
  }
}
