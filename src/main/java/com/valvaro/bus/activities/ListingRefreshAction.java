package com.valvaro.bus.activities;

/**
 * Adapter that forwards a Void emission to BusListingActivity.openSortSheet for the held activity.
 */
final class ListingRefreshAction implements rx.functions.Action1 {
  private final BusListingActivity activity;

  private ListingRefreshAction(BusListingActivity busListingActivity) {
    this.activity = busListingActivity;
  }

  public static rx.functions.Action1 create(BusListingActivity busListingActivity) {
    return new ListingRefreshAction(busListingActivity);
  }

  public void call(Object obj) {
    this.activity.openSortSheet();
  }
}
