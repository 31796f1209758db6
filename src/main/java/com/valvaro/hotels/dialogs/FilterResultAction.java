package com.valvaro.hotels.dialogs;

/**
 * Adapts the fragment's onFilterResult to the rx.Observable.OnSubscribe callback, casting the argument to rx.Subscriber.
 */
final class FilterResultAction implements rx.Observable.OnSubscribe {

  private final HotelListingFilterFragment fragment;

  private FilterResultAction(final HotelListingFilterFragment instance) {
    fragment = instance;
  }

  public static rx.Observable.OnSubscribe create(final HotelListingFilterFragment instance) {
    return new FilterResultAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // A value of any other type fails the cast with ClassCastException before the fragment is
    // reached.
    HotelListingFilterFragment.onFilterResult(fragment, (rx.Subscriber) p1);
  }
}
