/*
 * Rx Action1 that casts each emitted value to DealDetailResponse and hands it to
 * DealFloatingOverlayV2.displayDeal. A value of any other type fails with a ClassCastException.
 */
package com.valvaro.deals.dialog;

import com.valvaro.deals_v2.model.DealDetailResponse;

import rx.functions.Action1;

final class FloatingOverlayDealAction implements Action1 {
  private final DealFloatingOverlayV2 overlay;

  private FloatingOverlayDealAction(DealFloatingOverlayV2 overlay) {
    this.overlay = overlay;
  }

  public static Action1 create(DealFloatingOverlayV2 overlay) {
    return new FloatingOverlayDealAction(overlay);
  }

  @Override
  public void call(Object response) {
    overlay.displayDeal(((DealDetailResponse) response));
  }
}
