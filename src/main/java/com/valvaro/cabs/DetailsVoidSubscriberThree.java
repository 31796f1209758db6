package com.valvaro.cabs;

import i.d.c_2;

/**
 * Forwards each emitted value to the fragment's handleThirdClick, cast to Void.
 */
final class DetailsVoidSubscriberThree implements c_2 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsVoidSubscriberThree(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MegaCabsDetailsFragment fragment) {
    return new DetailsVoidSubscriberThree(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleThirdClick((Void) value);
  }
}
