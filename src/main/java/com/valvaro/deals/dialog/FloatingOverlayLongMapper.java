/*
 * Rx Func1 that casts each value to Long, calls the bound DealFloatingOverlayV2's
 * onFetchMappingAction with it, and returns that method's result as the mapped value.
 */
package com.valvaro.deals.dialog;

import rx.functions.Func1;

final class FloatingOverlayLongMapper implements Func1 {
  private final DealFloatingOverlayV2 overlay;

  private FloatingOverlayLongMapper(DealFloatingOverlayV2 overlay) {
    this.overlay = overlay;
  }

  public static Func1 create(DealFloatingOverlayV2 overlay) {
    return new FloatingOverlayLongMapper(overlay);
  }

  @Override
  public Object call(Object value) {
    return overlay.onFetchMappingAction(((Long) value));
  }
}
