package com.valvaro.cabs;

import i.d.c_2;

/**
 * Forwards each emitted value to handleSecondClick, cast to Void.
 */
final class DetailsVoidSubscriberTwo implements c_2 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsVoidSubscriberTwo(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MegaCabsDetailsFragment fragment) {
    return new DetailsVoidSubscriberTwo(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleSecondClick((Void) value);
  }
}
