package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Void emission to BusLandingActivity.onRetryClicked for the held activity.
 */
final class LandingRefreshAction implements rx.functions.Action1 {
  private final BusLandingActivity activity;

  private LandingRefreshAction(BusLandingActivity busLandingActivity) {
    this.activity = busLandingActivity;
  }

  public static rx.functions.Action1 create(BusLandingActivity busLandingActivity) {
    return new LandingRefreshAction(busLandingActivity);
  }

  public void call(Object obj) {
    BusLandingActivity.onRetryClicked(this.activity, (Void) obj);
  }
}
