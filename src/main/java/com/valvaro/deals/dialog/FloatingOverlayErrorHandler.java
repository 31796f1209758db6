/*
 * Rx Action1 bound to one DealFloatingOverlayV2 that casts each value to Throwable and forwards it
 * to that overlay's onFetchErrorAction. Unlike FloatingOverlayErrorAction, it needs an overlay
 * instance.
 */
package com.valvaro.deals.dialog;

import rx.functions.Action1;

final class FloatingOverlayErrorHandler implements Action1 {
  private final DealFloatingOverlayV2 overlay;

  private FloatingOverlayErrorHandler(DealFloatingOverlayV2 overlay) {
    this.overlay = overlay;
  }

  public static Action1 create(DealFloatingOverlayV2 overlay) {
    return new FloatingOverlayErrorHandler(overlay);
  }

  @Override
  public void call(Object error) {
    overlay.onFetchErrorAction(((Throwable) error));
  }
}
