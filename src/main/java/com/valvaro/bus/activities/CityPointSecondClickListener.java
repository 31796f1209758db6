/*
 * Wraps a single activity passed to create. Every click looks up getPresenter2() afresh and calls
 * loadData with false, so it always reaches the presenter the activity holds at click time.
 */
package com.valvaro.bus.activities;

import android.view.View;

/**
 * Click listener that reloads the held BusCityPointPickerActivity's data.
 */
final class CityPointSecondClickListener implements View.OnClickListener {
  private final BusCityPointPickerActivity activity;

  private CityPointSecondClickListener(BusCityPointPickerActivity busCityPointPickerActivity) {
    this.activity = busCityPointPickerActivity;
  }

  public static View.OnClickListener create(BusCityPointPickerActivity busCityPointPickerActivity) {
    return new CityPointSecondClickListener(busCityPointPickerActivity);
  }

  public void onClick(View view) {
    this.activity.getPresenter2().loadData(false);
  }
}
