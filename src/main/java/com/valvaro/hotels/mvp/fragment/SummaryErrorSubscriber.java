/*
 * One shared Action1 that casts every emitted item to Throwable and passes it to
 * HotelDetailSummaryFragment.handleSubscriptionError.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class SummaryErrorSubscriber implements Action1 {
  private static final SummaryErrorSubscriber INSTANCE = new SummaryErrorSubscriber();

  private SummaryErrorSubscriber() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    HotelDetailSummaryFragment.handleSubscriptionError((Throwable) o);
  }
}
