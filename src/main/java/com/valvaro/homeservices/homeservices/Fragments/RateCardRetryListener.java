/*
 * Click listener used on the rate card's empty and no-data paths. A click reloads through the
 * fragment's presenter and then hides the shared ErrorView.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.view.View;

final class RateCardRetryListener implements View.OnClickListener {
  private final HomeServicesRateCardFragment fragment;

  private RateCardRetryListener(HomeServicesRateCardFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeServicesRateCardFragment fragment) {
    return new RateCardRetryListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // Like the network-error listener, it goes straight to the presenter, so the user-location
    // check in the fragment's loadData is not repeated.
    fragment.getPresenter().loadData();
    fragment.errorView.setVisibility(View.GONE);
  }
}
