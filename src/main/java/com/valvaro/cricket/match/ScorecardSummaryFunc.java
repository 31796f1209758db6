/*
 * Same conversion as ScorecardItemsFunc, but applied on the polling path in buildScorecardRequest.
 * It calls buildScorecardItems, so each polled scorecard also replaces the presenter's items list
 * before it reaches SummarySubscriber.
 */
package com.valvaro.cricket.match;

import com.valvaro.cricket.model.CricketScorecardModel;
import com.valvaro.cricket.model.ScorecardItem;

import rx.functions.Func1;

import java.util.List;

final class ScorecardSummaryFunc implements Func1<List<CricketScorecardModel>, List<ScorecardItem>> {

  private final ScorecardPresenter presenter;

  private ScorecardSummaryFunc(ScorecardPresenter presenter) {
    this.presenter = presenter;
  }

  static Func1<List<CricketScorecardModel>, List<ScorecardItem>> create(ScorecardPresenter presenter) {
    return new ScorecardSummaryFunc(presenter);
  }

  @Override
  public List<ScorecardItem> call(List<CricketScorecardModel> cricketScorecardModels) {
    return presenter.buildScorecardItems(cricketScorecardModels);
  }
}
