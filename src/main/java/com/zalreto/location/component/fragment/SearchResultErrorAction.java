/*
 * Logs search result stream errors by casting to Throwable and calling the static
 * BaseSearchResultFragment.logError; it holds no state, so getInstance shares a single instance.
 */
package com.zalreto.location.component.fragment;

final class SearchResultErrorAction implements rx.functions.Action1 {
  private static final SearchResultErrorAction INSTANCE = new SearchResultErrorAction();

  private SearchResultErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    BaseSearchResultFragment.logError((Throwable) o);
  }
}
