package com.zalreto.location.component.fragment;

/**
 * Passes results uncast, so the fragment's showSearches decides what type it accepts.
 */
final class RecentSearchesResultAction implements rx.functions.Action1 {
  private final BaseRecentSearchesFragment fragment;

  private RecentSearchesResultAction(BaseRecentSearchesFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseRecentSearchesFragment fragment) {
    return new RecentSearchesResultAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.showSearches(o);
  }
}
