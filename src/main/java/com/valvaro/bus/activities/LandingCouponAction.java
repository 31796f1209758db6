package com.valvaro.bus.activities;

/**
 * Adapter that forwards a CouponsSelection emission to BusLandingActivity.access$4500 for the held
 * activity.
 */
final class LandingCouponAction implements i.d.c_2 {
  private final BusLandingActivity activity;

  private LandingCouponAction(BusLandingActivity busLandingActivity) {
    this.activity = busLandingActivity;
  }

  public static i.d.c_2 create(BusLandingActivity busLandingActivity) {
    return new LandingCouponAction(busLandingActivity);
  }

  public void call(Object obj) {
    BusLandingActivity.access$4500(this.activity, (com.zalreto.coupons.CouponsSelection) obj);
  }
}
