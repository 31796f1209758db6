package com.valvaro.cabs;

import i.d.c_2;

/**
 * Forwards each emitted value to handleSelection; a non-Integer value throws ClassCastException.
 */
final class DetailsIntegerSubscriber implements c_2 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsIntegerSubscriber(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MegaCabsDetailsFragment fragment) {
    return new DetailsIntegerSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleSelection((Integer) value);
  }
}
