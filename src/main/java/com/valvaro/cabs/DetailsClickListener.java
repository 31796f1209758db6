/*
 * Click listener that forwards every click, with the clicked view, to the static
 * MegaCabsDetailsFragment.handleViewClick together with the activity captured by create, which is
 * the only way to build one.
 */
package com.valvaro.cabs;

import android.view.View;

final class DetailsClickListener implements View.OnClickListener {
  private final android.support.v7.app.AppCompatActivity activity;

  private DetailsClickListener(android.support.v7.app.AppCompatActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(android.support.v7.app.AppCompatActivity activity) {
    return new DetailsClickListener(activity);
  }

  @Override public void onClick(View view) {
    MegaCabsDetailsFragment.handleViewClick(activity, view);
  }
}
