/*
 * Keeps a summary fragment and the HotelDetailData given to create. On each emission it calls
 * handleDetailDataEvent with both and the item cast to Void, so the handler gets the data captured
 * when the subscriber was made, not any later value.
 */
package com.valvaro.hotels.mvp.fragment;

import com.valvaro.hotels.mvp.model.HotelDetailData;

import rx.functions.Action1;

final class SummaryDataSubscriber implements Action1 {
  private final HotelDetailSummaryFragment fragment;
  private final HotelDetailData detailData;

  private SummaryDataSubscriber(HotelDetailSummaryFragment fragment, HotelDetailData detailData) {
    this.fragment = fragment;
    this.detailData = detailData;
  }

  public static Action1 create(HotelDetailSummaryFragment fragment, HotelDetailData detailData) {
    return new SummaryDataSubscriber(fragment, detailData);
  }

  @Override
  public void call(Object o) {
    HotelDetailSummaryFragment.handleDetailDataEvent(fragment, detailData, (Void) o);
  }
}
