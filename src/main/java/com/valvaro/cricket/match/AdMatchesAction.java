/*
 * Success callback for the ad fetch started in MatchCardsPresenter.handleAdResponse. It keeps the
 * ad request and the fetch start time, reports requested versus loaded ad counts with the elapsed
 * time, and then passes the ads to insertAds.
 */
package com.valvaro.cricket.match;

import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;

import rx.functions.Action1;

import java.util.List;

final class AdMatchesAction implements Action1<List<NativeTemplateAdHolder>> {

  private final MatchCardsPresenter presenter;

  private final AdRequestData adRequest;

  private final long startTime;

  private AdMatchesAction(MatchCardsPresenter presenter, AdRequestData adRequest, long startTime) {
    this.presenter = presenter;
    this.adRequest = adRequest;
    this.startTime = startTime;
  }

  static Action1<List<NativeTemplateAdHolder>> create(MatchCardsPresenter presenter,
      AdRequestData adRequest, long startTime) {
    return new AdMatchesAction(presenter, adRequest, startTime);
  }

  @Override
  public void call(List<NativeTemplateAdHolder> adHolders) {
    // Reporting runs before insertion, so the load is reported even when insertAds places nothing.
    presenter.reportAdLoad(adRequest.adData.size(), adHolders.size(), startTime);
    presenter.insertAds(adHolders);
  }
}
