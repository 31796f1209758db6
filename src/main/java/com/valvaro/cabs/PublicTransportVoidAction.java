package com.valvaro.cabs;

import i.d.b_2;

/**
 * Runs the list fragment's handleCompletion when invoked.
 */
final class PublicTransportVoidAction implements b_2 {
  private final PublicTransportListFragment fragment;

  private PublicTransportVoidAction(PublicTransportListFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(PublicTransportListFragment fragment) {
    return new PublicTransportVoidAction(fragment);
  }

  @Override public void a() {
    fragment.handleCompletion();
  }
}
