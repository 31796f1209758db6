package com.zalreto.location.component.fragment;

/**
 * Passes results uncast to the fragment's onResult, which turns them into the list it shows.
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
    fragment.onResult(o);
  }
}
