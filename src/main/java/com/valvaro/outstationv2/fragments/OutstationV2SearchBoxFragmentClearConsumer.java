/*
 * Triggers onSearchClicked on the captured OutstationV2SearchBoxFragment for each emission of an
 * RxJava stream. The item is passed on after a cast to Void.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2SearchBoxFragmentClearConsumer implements Action1 {
  private final OutstationV2SearchBoxFragment fragment;

  private OutstationV2SearchBoxFragmentClearConsumer(OutstationV2SearchBoxFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2SearchBoxFragment fragment) {
    return new OutstationV2SearchBoxFragmentClearConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onSearchClicked((Void) o);
  }
}
