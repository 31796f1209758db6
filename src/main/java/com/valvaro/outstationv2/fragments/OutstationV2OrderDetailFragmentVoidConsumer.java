/*
 * Turns each emission of an RxJava stream into an onRetryClicked call on the captured
 * OutstationV2OrderDetailFragment, passing the item after casting it to Void.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderDetailFragmentVoidConsumer implements Action1 {
  private final OutstationV2OrderDetailFragment fragment;

  private OutstationV2OrderDetailFragmentVoidConsumer(OutstationV2OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderDetailFragment fragment) {
    return new OutstationV2OrderDetailFragmentVoidConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onRetryClicked((Void) o);
  }
}
