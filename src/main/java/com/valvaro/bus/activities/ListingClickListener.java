/*
 * Built with one listing activity through create. Each click on the view it is attached to calls
 * that activity's onBackPressed, which has the same effect as the system back key.
 */
package com.valvaro.bus.activities;

import android.view.View;

/**
 * Click listener that calls onBackPressed on the held BusListingActivity.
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
