package com.valvaro.bus.activities;

import android.view.View;

/**
 * Click listener that passes the clicked view to BusCityPointPickerActivity.access$3500 on the
 * held activity instance.
 */
final class CityPointActionClickListener implements View.OnClickListener {
  private final BusCityPointPickerActivity activity;

  private CityPointActionClickListener(BusCityPointPickerActivity busCityPointPickerActivity) {
    this.activity = busCityPointPickerActivity;
  }

  public static View.OnClickListener create(BusCityPointPickerActivity busCityPointPickerActivity) {
    return new CityPointActionClickListener(busCityPointPickerActivity);
  }

  public void onClick(View view) {
    this.activity.getPresenter2().loadData(false);
  }
}
