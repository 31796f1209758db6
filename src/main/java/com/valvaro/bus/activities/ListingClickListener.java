package com.valvaro.bus.activities;

import android.view.View;

/**
 * Click listener that passes the clicked view to BusListingActivity.access$3900 on the held
 * activity.
 */
final class ListingClickListener implements View.OnClickListener {
  private final BusListingActivity activity;

  private ListingClickListener(BusListingActivity busListingActivity) {
    this.activity = busListingActivity;
  }

  public static View.OnClickListener create(BusListingActivity busListingActivity) {
    return new ListingClickListener(busListingActivity);
  }

  public void onClick(View view) {
    this.activity.onBackPressed();
  }
}
