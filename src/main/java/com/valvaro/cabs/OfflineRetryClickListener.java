/*
 * Click listener that forwards each click, with the clicked view, to the static
 * OfflineFlakyConnectionActivity.onRetryBooking together with the activity captured by create.
 */
package com.valvaro.cabs;

import android.view.View;

final class OfflineRetryClickListener implements View.OnClickListener {
  private final OfflineFlakyConnectionActivity activity;

  private OfflineRetryClickListener(OfflineFlakyConnectionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OfflineFlakyConnectionActivity activity) {
    return new OfflineRetryClickListener(activity);
  }

  @Override public void onClick(View view) {
    OfflineFlakyConnectionActivity.onRetryBooking(activity, view);
  }
}
