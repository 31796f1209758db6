package com.valvaro.cabs;

import i.d.b_2;

/**
 * Runs the fragment's handleCompletion when the action is invoked.
 */
final class DetailsVoidAction implements b_2 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsVoidAction(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(MegaCabsDetailsFragment fragment) {
    return new DetailsVoidAction(fragment);
  }

  @Override public void a() {
    fragment.handleCompletion();
  }
}
