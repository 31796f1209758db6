/*
 * Rx Action1 that casts each emitted value to Integer and hands it to the captured fragment's
 * handleSelection. Values of another type throw ClassCastException.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class DetailsIntegerSubscriber implements Action1 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsIntegerSubscriber(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MegaCabsDetailsFragment fragment) {
    return new DetailsIntegerSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleSelection((Integer) value);
  }
}
