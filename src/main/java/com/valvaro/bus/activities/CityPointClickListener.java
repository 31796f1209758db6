/*
 * Holds one activity from create. On each click of the view it is set on, it calls that activity's
 * onBackPressed, so the view acts like the system back key, including any override.
 */
package com.valvaro.bus.activities;

import android.view.View;

/**
 * Click listener that calls onBackPressed on the held BusCityPointPickerActivity.
 */
final class CityPointClickListener implements View.OnClickListener {
  private final BusCityPointPickerActivity activity;

  private CityPointClickListener(BusCityPointPickerActivity busCityPointPickerActivity) {
    this.activity = busCityPointPickerActivity;
  }

  public static View.OnClickListener create(BusCityPointPickerActivity busCityPointPickerActivity) {
    return new CityPointClickListener(busCityPointPickerActivity);
  }

  public void onClick(View view) {
    this.activity.onBackPressed();
  }
}
