package com.zalreto.location.component.fragment;

/**
 * Shows the fragment's error state for a failure; the input must be a Throwable.
 */
final class SearchResultErrorHandler implements i.d.c_2 {
  private final BaseSearchResultFragment fragment;

  private SearchResultErrorHandler(BaseSearchResultFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(BaseSearchResultFragment fragment) {
    return new SearchResultErrorHandler(fragment);
  }

  @Override
  public void call(Object o) {
    BaseSearchResultFragment.showErrorState(fragment, (Throwable) o);
  }
}
