/*
 * Triggers onReturnClicked on the captured OutstationV2SearchBoxFragment for each emission of an
 * RxJava stream, forwarding the item after casting it to Void.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2SearchBoxFragmentHideConsumer implements Action1 {
  private final OutstationV2SearchBoxFragment fragment;

  private OutstationV2SearchBoxFragmentHideConsumer(OutstationV2SearchBoxFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2SearchBoxFragment fragment) {
    return new OutstationV2SearchBoxFragmentHideConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onReturnClicked((Void) o);
  }
}
