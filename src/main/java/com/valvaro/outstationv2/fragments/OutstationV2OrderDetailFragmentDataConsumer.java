/*
 * Binds each OrderDetail emitted by an RxJava stream to the captured
 * OutstationV2OrderDetailFragment by casting the raw item and calling bindOrderDetail. An item of
 * any other type fails with ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import com.zalreto.activity.user.orderdetail.data.OrderDetail;

import rx.functions.Action1;

final class OutstationV2OrderDetailFragmentDataConsumer implements Action1 {
  private final OutstationV2OrderDetailFragment fragment;

  private OutstationV2OrderDetailFragmentDataConsumer(OutstationV2OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderDetailFragment fragment) {
    return new OutstationV2OrderDetailFragmentDataConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.bindOrderDetail((OrderDetail) o);
  }
}
