/*
 * Each instance from create keeps one activity. A click fetches that activity's current presenter
 * through getPresenter2() and asks it to loadData(false); the click's view is ignored.
 */
package com.valvaro.bus.activities;

import android.view.View;

/**
 * Click listener that reloads the held BusCityPointPickerActivity's data.
 */
final class CityPointTapListener implements View.OnClickListener {
  private final BusCityPointPickerActivity activity;

  private CityPointTapListener(BusCityPointPickerActivity busCityPointPickerActivity) {
    this.activity = busCityPointPickerActivity;
  }

  public static View.OnClickListener create(BusCityPointPickerActivity busCityPointPickerActivity) {
    return new CityPointTapListener(busCityPointPickerActivity);
  }

  public void onClick(View view) {
    this.activity.getPresenter2().loadData(false);
  }
}
