package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Boolean emission to BusLandingActivity.access$4400 for the held
 * activity.
 */
final class LandingToggleAction implements i.d.c_2 {
  private final BusLandingActivity activity;

  private LandingToggleAction(BusLandingActivity busLandingActivity) {
    this.activity = busLandingActivity;
  }

  public static i.d.c_2 create(BusLandingActivity busLandingActivity) {
    return new LandingToggleAction(busLandingActivity);
  }

  public void call(Object obj) {
    BusLandingActivity.access$4400(this.activity, (Boolean) obj);
  }
}
