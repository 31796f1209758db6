/*
 * Forwards each click, together with the fragment captured by create, to the static
 * BaseHotelListingFragment.handleTapAction, which does all of the work.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class ListingTapAction implements View.OnClickListener {
  private final BaseHotelListingFragment fragment;

  private ListingTapAction(BaseHotelListingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BaseHotelListingFragment fragment) {
    return new ListingTapAction(fragment);
  }

  @Override
  public void onClick(View view) {
    BaseHotelListingFragment.handleTapAction(fragment, view);
  }
}
