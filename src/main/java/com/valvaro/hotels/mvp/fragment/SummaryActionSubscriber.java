/*
 * Binds one HotelDetailSummaryFragment and passes it to handleActionEvent on every emission, with
 * the item cast to Void, so only null items get through.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class SummaryActionSubscriber implements Action1 {
  private final HotelDetailSummaryFragment fragment;

  private SummaryActionSubscriber(HotelDetailSummaryFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelDetailSummaryFragment fragment) {
    return new SummaryActionSubscriber(fragment);
  }

  @Override
  public void call(Object o) {
    HotelDetailSummaryFragment.handleActionEvent(fragment, (Void) o);
  }
}
