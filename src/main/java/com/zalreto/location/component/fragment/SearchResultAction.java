package com.zalreto.location.component.fragment;

/**
 * Passes results uncast to the fragment's onResult, which turns them into the list it shows.
 */
final class SearchResultAction implements rx.functions.Action1 {
  private final BaseSearchResultFragment fragment;

  private SearchResultAction(BaseSearchResultFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseSearchResultFragment fragment) {
    return new SearchResultAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onResult(o);
  }
}
