/*
 * Adapts an RxJava stream of sort choices to the captured OutstationV2ListingSortFragment. Each
 * item is cast to Integer and handed to onSortSelected, and a non-Integer item throws
 * ClassCastException.
 */
package com.valvaro.outstationv2.fragments;

import rx.functions.Action1;

final class OutstationV2ListingSortFragmentIntegerConsumer implements Action1 {
  private final OutstationV2ListingSortFragment fragment;

  private OutstationV2ListingSortFragmentIntegerConsumer(OutstationV2ListingSortFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(OutstationV2ListingSortFragment fragment) {
    return new OutstationV2ListingSortFragmentIntegerConsumer(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onSortSelected((Integer) o);
  }
}
