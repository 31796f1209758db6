/*
 * Rx Action1 that casts each emitted value to Integer and passes it to the bound
 * DealFloatingOverlayV2's onCloseIntegerAction. The constructor is private, so create is the only
 * way to build one.
 */
package com.valvaro.deals.dialog;

import rx.functions.Action1;

final class FloatingOverlayIntegerAction implements Action1 {
  private final DealFloatingOverlayV2 overlay;

  private FloatingOverlayIntegerAction(DealFloatingOverlayV2 overlay) {
    this.overlay = overlay;
  }

  public static Action1 create(DealFloatingOverlayV2 overlay) {
    return new FloatingOverlayIntegerAction(overlay);
  }

  @Override
  public void call(Object value) {
    overlay.onCloseIntegerAction(((Integer) value));
  }
}
