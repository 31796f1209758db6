package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Boolean emission to BusLandingActivity.onLandingResumed for the held
 * activity.
 */
final class LandingToggleAction implements rx.functions.Action1 {
  private final BusLandingActivity activity;

  private LandingToggleAction(BusLandingActivity busLandingActivity) {
    this.activity = busLandingActivity;
  }

  public static rx.functions.Action1 create(BusLandingActivity busLandingActivity) {
    return new LandingToggleAction(busLandingActivity);
  }

  public void call(Object obj) {
    BusLandingActivity.onLandingResumed(this.activity, (Boolean) obj);
  }
}
