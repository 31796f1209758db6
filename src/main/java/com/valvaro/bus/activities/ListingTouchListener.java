package com.valvaro.bus.activities;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that delegates to BusListingActivity.handleOutsideTouch; its boolean result decides
 * whether the event is consumed.
 */
final class ListingTouchListener implements View.OnTouchListener {
  private final BusListingActivity activity;

  private ListingTouchListener(BusListingActivity busListingActivity) {
    this.activity = busListingActivity;
  }

  public static View.OnTouchListener create(BusListingActivity busListingActivity) {
    return new ListingTouchListener(busListingActivity);
  }

  public boolean onTouch(View view, MotionEvent motionEvent) {
    return this.activity.handleOutsideTouch(motionEvent);
  }
}
