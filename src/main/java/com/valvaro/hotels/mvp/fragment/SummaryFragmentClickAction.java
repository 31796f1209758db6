/*
 * Forwards each click, with the clicked view and the summary fragment given to create, to the
 * static HotelDetailSummaryFragment.handleClickAction, which does the work.
 */
package com.valvaro.hotels.mvp.fragment;

import android.view.View;

final class SummaryFragmentClickAction implements View.OnClickListener {
  private final HotelDetailSummaryFragment fragment;

  private SummaryFragmentClickAction(HotelDetailSummaryFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HotelDetailSummaryFragment fragment) {
    return new SummaryFragmentClickAction(fragment);
  }

  @Override
  public void onClick(View view) {
    HotelDetailSummaryFragment.handleClickAction(fragment, view);
  }
}
