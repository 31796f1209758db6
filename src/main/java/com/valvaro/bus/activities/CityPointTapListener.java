package com.valvaro.bus.activities;

import android.view.View;

/**
 * Click listener that passes the clicked view to BusCityPointPickerActivity.access$3300 on the
 * held activity.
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
