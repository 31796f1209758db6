/*
 * Stateless Rx callback shared through one static instance. It casts each value to Throwable and
 * passes it to DealFloatingOverlayV2.ignoreError.
 */
package com.valvaro.deals.dialog;

import rx.functions.Action1;

final class FloatingOverlayErrorAction implements Action1 {
  private static final FloatingOverlayErrorAction INSTANCE = new FloatingOverlayErrorAction();

  private FloatingOverlayErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    DealFloatingOverlayV2.ignoreError(((Throwable) error));
  }
}
