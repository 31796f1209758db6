/*
 * Hands each error from an RxJava stream, cast to Throwable, to showSubmitError on the captured
 * OutstationV2OrderDetailFragment. This path is separate from the load and cancel error consumers.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderDetailFragmentSubmitErrorConsumer implements Action1 {
  private final OutstationV2OrderDetailFragment fragment;

  private OutstationV2OrderDetailFragmentSubmitErrorConsumer(
      OutstationV2OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderDetailFragment fragment) {
    return new OutstationV2OrderDetailFragmentSubmitErrorConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showSubmitError((Throwable) o);
  }
}
