/*
 * Forwards each emission of an RxJava stream to onRefreshClicked on the captured
 * OutstationV2OrderDetailFragment. The item is cast to Void, so only null passes, and any non-null
 * item throws ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderDetailFragmentRefreshConsumer implements Action1 {
  private final OutstationV2OrderDetailFragment fragment;

  private OutstationV2OrderDetailFragmentRefreshConsumer(OutstationV2OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderDetailFragment fragment) {
    return new OutstationV2OrderDetailFragmentRefreshConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onRefreshClicked((Void) o);
  }
}
