/*
 * Holds a summary fragment and an index fixed at create time. Each emission calls
 * handleIndexedEvent with both, so every instance reports the index it was built with.
 */
package com.valvaro.hotels.mvp.fragment;

import rx.functions.Action1;

final class SummaryIndexedSubscriber implements Action1 {
  private final HotelDetailSummaryFragment fragment;
  private final int index;

  private SummaryIndexedSubscriber(HotelDetailSummaryFragment fragment, int index) {
    this.fragment = fragment;
    this.index = index;
  }

  public static Action1 create(HotelDetailSummaryFragment fragment, int index) {
    return new SummaryIndexedSubscriber(fragment, index);
  }

  @Override
  public void call(Object o) {
    HotelDetailSummaryFragment.handleIndexedEvent(fragment, index, (Void) o);
  }
}
