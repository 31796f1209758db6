package com.valvaro.cabs;

import i.d.c_2;

/**
 * Forwards each emitted value to the fragment's handleClick, cast to Void.
 */
final class DetailsVoidSubscriber implements c_2 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsVoidSubscriber(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MegaCabsDetailsFragment fragment) {
    return new DetailsVoidSubscriber(fragment);
  }

  @Override public void call(Object value) {
    fragment.handleClick((Void) value);
  }
}
