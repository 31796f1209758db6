/*
 * Holds a summary fragment and a raw List from create and forwards both, with the item cast to
 * Void, to handleListEvent. The list is stored as passed, so later changes to it show up in later
 * calls.
 */
package com.valvaro.hotels.mvp.fragment;

import java.util.List;

import rx.functions.Action1;

final class SummaryListSubscriber implements Action1 {
  private final HotelDetailSummaryFragment fragment;
  private final List hotelRoomDetail;

  private SummaryListSubscriber(HotelDetailSummaryFragment fragment, List hotelRoomDetail) {
    this.fragment = fragment;
    this.hotelRoomDetail = hotelRoomDetail;
  }

  public static Action1 create(HotelDetailSummaryFragment fragment, List hotelRoomDetail) {
    return new SummaryListSubscriber(fragment, hotelRoomDetail);
  }

  @Override
  public void call(Object o) {
    HotelDetailSummaryFragment.handleListEvent(fragment, hotelRoomDetail, (Void) o);
  }
}
