/*
 * Rx Action1 that casts each emitted value to Void and passes it to the fragment's
 * handleThirdClick. Values of any other non-null type throw ClassCastException.
 */
package com.valvaro.cabs;

import rx.functions.Action1;

final class DetailsVoidSubscriberThree implements Action1 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsVoidSubscriberThree(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MegaCabsDetailsFragment fragment) {
    return new DetailsVoidSubscriberThree(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleThirdClick((Void) value);
  }
}
