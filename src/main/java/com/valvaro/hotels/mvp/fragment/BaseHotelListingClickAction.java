/*
 * Forwards each click to the static BaseHotelListingFragment.handleClickAction, passing the
 * clicked view and the fragment given to create, so one handler can serve many listing fragments.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class BaseHotelListingClickAction implements View.OnClickListener {
  private final BaseHotelListingFragment fragment;

  private BaseHotelListingClickAction(BaseHotelListingFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BaseHotelListingFragment fragment) {
    return new BaseHotelListingClickAction(fragment);
  }

  @Override
  public void onClick(View view) {
    BaseHotelListingFragment.handleClickAction(fragment, view);
  }
}
