/*
 * RxJava mapping function bound to a presenter and to the query, page number and sort order of one
 * request. It casts each emitted value to CachedDealList and returns what mapCachedDeals makes of
 * it with the captured arguments, so each response is mapped with its own request's settings.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.CachedDealList;

import rx.functions.Func1;

final class SearchResultFunc implements Func1 {
  private final DealMainLandingPresenter presenter;
  private final String query;
  private final int    pageNo;
  private final String sortOrder;

  private SearchResultFunc(DealMainLandingPresenter presenter, String query, int pageNo,
      String sortOrder) {
    this.presenter = presenter;
    this.query = query;
    this.pageNo = pageNo;
    this.sortOrder = sortOrder;
  }

  public static Func1 create(DealMainLandingPresenter presenter, String query, int pageNo,
      String sortOrder) {
    return new SearchResultFunc(presenter, query, pageNo, sortOrder);
  }

  @Override
  public Object call(Object o) {
    return presenter.mapCachedDeals(query, pageNo, sortOrder, (CachedDealList) o);
  }
}
