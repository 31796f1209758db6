/*
 * Passes each Integer emitted by an RxJava stream to setOrderStatus on the captured
 * OutstationV2OrderDetailFragment. Because Action1 is used as a raw type, the Integer cast is only
 * checked at run time.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderDetailFragmentIntegerConsumer implements Action1 {
  private final OutstationV2OrderDetailFragment fragment;

  private OutstationV2OrderDetailFragmentIntegerConsumer(OutstationV2OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderDetailFragment fragment) {
    return new OutstationV2OrderDetailFragmentIntegerConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.setOrderStatus((Integer) o);
  }
}
