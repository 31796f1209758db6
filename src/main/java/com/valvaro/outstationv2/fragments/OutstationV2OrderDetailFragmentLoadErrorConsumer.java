/*
 * Sends each error from an RxJava stream, cast to Throwable, to showError on the captured
 * OutstationV2OrderDetailFragment. This is a route separate from the showCancelError and
 * showSubmitError consumers.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderDetailFragmentLoadErrorConsumer implements Action1 {
  private final OutstationV2OrderDetailFragment fragment;

  private OutstationV2OrderDetailFragmentLoadErrorConsumer(OutstationV2OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderDetailFragment fragment) {
    return new OutstationV2OrderDetailFragmentLoadErrorConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showError((Throwable) o);
  }
}
