/*
 * Shows each error from an RxJava stream on the captured OutstationV2OrderReviewFragment by
 * casting it to Throwable and calling showError. The Failure consumer sends errors to
 * showLoadError instead.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderReviewFragmentErrorConsumer implements Action1 {
  private final OutstationV2OrderReviewFragment fragment;

  private OutstationV2OrderReviewFragmentErrorConsumer(OutstationV2OrderReviewFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderReviewFragment fragment) {
    return new OutstationV2OrderReviewFragmentErrorConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showError((Throwable) o);
  }
}
