package com.valvaro.hotels.dialogs;

/**
 * Adapts the view-more fragment's onViewMoreResult to the rx.Observable.OnSubscribe callback, casting the argument
 * to rx.Subscriber.
 */
final class ViewMoreResultAction implements rx.Observable.OnSubscribe {

  private final HotelListingFilterViewMoreFragment fragment;

  private ViewMoreResultAction(final HotelListingFilterViewMoreFragment instance) {
    fragment = instance;
  }

  public static rx.Observable.OnSubscribe create(final HotelListingFilterViewMoreFragment instance) {
    return new ViewMoreResultAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // Holds HotelListingFilterViewMoreFragment, not the filter fragment used by the other actions.
    HotelListingFilterViewMoreFragment.onViewMoreResult(fragment, (rx.Subscriber) p1);
  }
}
