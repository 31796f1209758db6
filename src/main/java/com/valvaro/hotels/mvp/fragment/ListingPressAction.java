/*
 * Forwards each click to BaseHotelListingFragment.handlePressAction together with the fragment
 * captured by create, keeping the handling logic in that fragment's static method.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class ListingPressAction implements View.OnClickListener {
  private final BaseHotelListingFragment fragment;

  private ListingPressAction(BaseHotelListingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BaseHotelListingFragment fragment) {
    return new ListingPressAction(fragment);
  }

  @Override
  public void onClick(View view) {
    BaseHotelListingFragment.handlePressAction(fragment, view);
  }
}
