package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Void emission to BusLandingActivity.access$4600 for the held activity.
 */
final class LandingRefreshAction implements i.d.c_2 {
  private final BusLandingActivity activity;

  private LandingRefreshAction(BusLandingActivity busLandingActivity) {
    this.activity = busLandingActivity;
  }

  public static i.d.c_2 create(BusLandingActivity busLandingActivity) {
    return new LandingRefreshAction(busLandingActivity);
  }

  public void call(Object obj) {
    BusLandingActivity.access$4600(this.activity, (Void) obj);
  }
}
