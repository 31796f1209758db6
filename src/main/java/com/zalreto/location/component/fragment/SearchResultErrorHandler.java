/*
 * Sends search stream errors to BaseSearchResultFragment.onSearchError along with the fragment
 * captured at creation; a non-Throwable emission fails the cast before that call.
 */
package com.zalreto.location.component.fragment;

final class SearchResultErrorHandler implements rx.functions.Action1 {
  private final BaseSearchResultFragment fragment;

  private SearchResultErrorHandler(BaseSearchResultFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseSearchResultFragment fragment) {
    return new SearchResultErrorHandler(fragment);
  }

  @Override
  public void call(Object o) {
    BaseSearchResultFragment.onSearchError(fragment, (Throwable) o);
  }
}
