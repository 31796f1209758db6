/*
 * Rx Action0 with no argument that calls the captured fragment's handleCompletion each time it
 * runs, which makes it usable as a completion callback.
 */
package com.valvaro.cabs;

import rx.functions.Action0;

final class DetailsVoidAction implements Action0 {
  private final MegaCabsDetailsFragment fragment;

  private DetailsVoidAction(MegaCabsDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(MegaCabsDetailsFragment fragment) {
    return new DetailsVoidAction(fragment);
  }

  @Override public void call() {
    fragment.handleCompletion();
  }
}
