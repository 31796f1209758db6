package com.valvaro.hotels.dialogs;

/**
 * Adapts the view-more fragment's onViewMoreResult to the i.d_2.a_2 callback, casting the argument
 * to i.j_2.
 */
final class ViewMoreResultAction implements i.d_2.a_2 {

  private final HotelListingFilterViewMoreFragment fragment;

  private ViewMoreResultAction(final HotelListingFilterViewMoreFragment instance) {
    fragment = instance;
  }

  public static i.d_2.a_2 create(final HotelListingFilterViewMoreFragment instance) {
    return new ViewMoreResultAction(instance);
  }

  @Override
  public void call(final Object p1) {
    // Holds HotelListingFilterViewMoreFragment, not the filter fragment used by the other actions.
    HotelListingFilterViewMoreFragment.onViewMoreResult(fragment, (i.j_2) p1);
  }
}
