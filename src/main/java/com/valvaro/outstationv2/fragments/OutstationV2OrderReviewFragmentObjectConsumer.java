/*
 * Forwards every item of an RxJava stream to onResponseReceived on the captured
 * OutstationV2OrderReviewFragment. The consumer itself does no cast, unlike its sibling consumers.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderReviewFragmentObjectConsumer implements Action1 {
  private final OutstationV2OrderReviewFragment fragment;

  private OutstationV2OrderReviewFragmentObjectConsumer(OutstationV2OrderReviewFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderReviewFragment fragment) {
    return new OutstationV2OrderReviewFragmentObjectConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onResponseReceived(o);
  }
}
