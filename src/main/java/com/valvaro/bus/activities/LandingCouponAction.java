/*
 * Made per activity through create. Each emitted object is cast to CouponsSelection and handed,
 * with that activity, to the static showCouponSelection, so the source stream may emit only
 * CouponsSelection values or null.
 */
package com.valvaro.bus.activities;

/**
 * Adapter that forwards a CouponsSelection emission to BusLandingActivity.showCouponSelection for
 * the held activity.
 */
final class LandingCouponAction implements rx.functions.Action1 {
  private final BusLandingActivity activity;

  private LandingCouponAction(BusLandingActivity busLandingActivity) {
    this.activity = busLandingActivity;
  }

  public static rx.functions.Action1 create(BusLandingActivity busLandingActivity) {
    return new LandingCouponAction(busLandingActivity);
  }

  public void call(Object obj) {
    BusLandingActivity.showCouponSelection(this.activity, (com.zalreto.coupons.CouponsSelection) obj);
  }
}
