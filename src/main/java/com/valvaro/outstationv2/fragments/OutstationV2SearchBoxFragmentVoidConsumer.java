/*
 * Ignores the item from an RxJava stream and calls the no-argument onSourceFieldClicked on the
 * captured OutstationV2SearchBoxFragment, so unlike its Void-casting siblings it accepts an item
 * of any type.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2SearchBoxFragmentVoidConsumer implements Action1 {
  private final OutstationV2SearchBoxFragment fragment;

  private OutstationV2SearchBoxFragmentVoidConsumer(OutstationV2SearchBoxFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2SearchBoxFragment fragment) {
    return new OutstationV2SearchBoxFragmentVoidConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onSourceFieldClicked();
  }
}
