/*
 * RxJava map function that casts each search response to DealSearchResultData and returns the row
 * list from SearchPresenter.buildSearchItems, which also records the response on that presenter.
 */
package com.valvaro.deals_v2.presenter;

import com.valvaro.deals_v2.model.DealSearchResultData;

import rx.functions.Func1;

final class SearchResultMapper implements Func1 {
  private final SearchPresenter presenter;

  private SearchResultMapper(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Func1 create(SearchPresenter presenter) {
    return new SearchResultMapper(presenter);
  }

  @Override
  public Object call(Object o) {
    return presenter.buildSearchItems((DealSearchResultData) o);
  }
}
