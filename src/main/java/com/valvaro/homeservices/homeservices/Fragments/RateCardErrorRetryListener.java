/*
 * Click listener that HomeServicesRateCardFragment attaches to its ErrorView on the network-error
 * path. A click asks the fragment's presenter to reload and then hides the error view.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.view.View;

final class RateCardErrorRetryListener implements View.OnClickListener {
  private final HomeServicesRateCardFragment fragment;

  private RateCardErrorRetryListener(HomeServicesRateCardFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(HomeServicesRateCardFragment fragment) {
    return new RateCardErrorRetryListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The reload is started before the view is hidden. It calls the presenter directly, so the
    // location check in the fragment's loadData is skipped.
    fragment.getPresenter().loadData();
    fragment.errorView.setVisibility(View.GONE);
  }
}
