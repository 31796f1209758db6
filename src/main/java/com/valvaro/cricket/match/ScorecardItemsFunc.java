/*
 * Rx map step used by ScorecardPresenter.fetchData. It converts the fetched scorecard models into
 * display items through buildScorecardItems, which also replaces the presenter's items list on
 * every call.
 */
package com.valvaro.cricket.match;

import com.valvaro.cricket.model.CricketScorecardModel;
import com.valvaro.cricket.model.ScorecardItem;

import rx.functions.Func1;

import java.util.List;

final class ScorecardItemsFunc implements Func1<List<CricketScorecardModel>, List<ScorecardItem>> {

  private final ScorecardPresenter presenter;

  private ScorecardItemsFunc(ScorecardPresenter presenter) {
    this.presenter = presenter;
  }

  static Func1<List<CricketScorecardModel>, List<ScorecardItem>> create(ScorecardPresenter presenter) {
    return new ScorecardItemsFunc(presenter);
  }

  @Override
  public List<ScorecardItem> call(List<CricketScorecardModel> cricketScorecardModels) {
    return presenter.buildScorecardItems(cricketScorecardModels);
  }
}
