package com.valvaro.cabs;

import rx.functions.Action0;

/**
 * Runs the list fragment's handleCompletion when invoked.
 */
final class PublicTransportVoidAction implements Action0 {
  private final PublicTransportListFragment fragment;

  private PublicTransportVoidAction(PublicTransportListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(PublicTransportListFragment fragment) {
    return new PublicTransportVoidAction(fragment);
  }

  @Override public void call() {
    fragment.handleCompletion();
  }
}
