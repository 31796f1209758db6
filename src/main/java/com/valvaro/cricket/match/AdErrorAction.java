/*
 * Rx error callback for the ad-server subject subscribed in MatchCardsPresenter.subscribeAds,
 * which hands each failure to the presenter's handleAdError.
 */
package com.valvaro.cricket.match;

import rx.functions.Action1;

final class AdErrorAction implements Action1<Throwable> {

  private final MatchCardsPresenter presenter;

  private AdErrorAction(MatchCardsPresenter presenter) {
    this.presenter = presenter;
  }

  static Action1<Throwable> create(MatchCardsPresenter presenter) {
    return new AdErrorAction(presenter);
  }

  @Override
  public void call(Throwable throwable) {
    presenter.handleAdError(throwable);
  }
}
