/*
 * Casts each error from an RxJava stream to Throwable and passes it to showLoadError on the
 * captured OutstationV2OrderReviewFragment, unlike the Error consumer, which calls showError.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderReviewFragmentFailureConsumer implements Action1 {
  private final OutstationV2OrderReviewFragment fragment;

  private OutstationV2OrderReviewFragmentFailureConsumer(OutstationV2OrderReviewFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderReviewFragment fragment) {
    return new OutstationV2OrderReviewFragmentFailureConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showLoadError((Throwable) o);
  }
}
