package com.zalreto.location.component.fragment;

/**
 * Passes results uncast, so the fragment's showResults decides what type it accepts.
 */
final class SearchResultAction implements i.d.c_2 {
  private final BaseSearchResultFragment fragment;

  private SearchResultAction(BaseSearchResultFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(BaseSearchResultFragment fragment) {
    return new SearchResultAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showResults(o);
  }
}
