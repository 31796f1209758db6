/*
 * Wraps an OutstationV2OrderDetailFragment as an RxJava Action1. Each error from a cancel stream
 * is cast to Throwable and shown through showCancelError, a route separate from the load and
 * submit error consumers.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2OrderDetailFragmentCancelErrorConsumer implements Action1 {
  private final OutstationV2OrderDetailFragment fragment;

  private OutstationV2OrderDetailFragmentCancelErrorConsumer(
      OutstationV2OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2OrderDetailFragment fragment) {
    return new OutstationV2OrderDetailFragmentCancelErrorConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showCancelError((Throwable) o);
  }
}
