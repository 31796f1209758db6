/*
 * Calls onContinueClicked on the captured OutstationV2OrderReviewFragment for each emission of an
 * RxJava stream. The item is passed cast to Void, a cast that only null survives.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderReviewFragmentVoidConsumer implements Action1 {
  private final OutstationV2OrderReviewFragment fragment;

  private OutstationV2OrderReviewFragmentVoidConsumer(OutstationV2OrderReviewFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderReviewFragment fragment) {
    return new OutstationV2OrderReviewFragmentVoidConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onContinueClicked((Void) o);
  }
}
