/*
 * Rx success callback for the ad-server subject from MatchCardsPresenter.subscribeAds; it forwards
 * the parsed ad request data to handleAdResponse, which decides whether to fetch ads.
 */
package com.valvaro.cricket.match;

import com.zalreto.dfp.model.AdRequestData;

import rx.functions.Action1;

final class AdRequestAction implements Action1<AdRequestData> {

  private final MatchCardsPresenter presenter;

  private AdRequestAction(MatchCardsPresenter presenter) {
    this.presenter = presenter;
  }

  static Action1<AdRequestData> create(MatchCardsPresenter presenter) {
    return new AdRequestAction(presenter);
  }

  @Override
  public void call(AdRequestData adRequest) {
    presenter.handleAdResponse(adRequest);
  }
}
