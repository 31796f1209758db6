package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Void emission to BusListingActivity.openFilterSheet for the held activity.
 */
final class ListingReloadAction implements rx.functions.Action1 {
  private final BusListingActivity activity;

  private ListingReloadAction(BusListingActivity busListingActivity) {
    this.activity = busListingActivity;
  }

  public static rx.functions.Action1 create(BusListingActivity busListingActivity) {
    return new ListingReloadAction(busListingActivity);
  }

  public void call(Object obj) {
    this.activity.openFilterSheet();
  }
}
