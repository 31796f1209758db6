/*
 * Passes each OrderDetail emission to HotelOrderDetailFragment.bindOrderDetail for the fragment
 * held since create.
 */
package com.valvaro.hotels.fragments;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;

import rx.functions.Action1;

final class HotelOrderDetailDataAction implements Action1 {

  private final HotelOrderDetailFragment fragment;

  private HotelOrderDetailDataAction(HotelOrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(HotelOrderDetailFragment fragment) {
    return new HotelOrderDetailDataAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A null passes the cast and reaches bindOrderDetail, while a value of any other type throws
    // ClassCastException.
    HotelOrderDetailFragment.bindOrderDetail(fragment, (OrderDetail) o);
  }
}
