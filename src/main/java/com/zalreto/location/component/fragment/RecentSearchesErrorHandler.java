/*
 * Handles recent-search stream errors for a specific fragment, unlike the shared logging action:
 * the Throwable goes to BaseRecentSearchesFragment.onRecentSearchesError with the fragment
 * captured at creation.
 */
package com.zalreto.location.component.fragment;

final class RecentSearchesErrorHandler implements rx.functions.Action1 {
  private final BaseRecentSearchesFragment fragment;

  private RecentSearchesErrorHandler(BaseRecentSearchesFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseRecentSearchesFragment fragment) {
    return new RecentSearchesErrorHandler(fragment);
  }

  @Override
  public void call(Object o) {
    BaseRecentSearchesFragment.onRecentSearchesError(fragment, (Throwable) o);
  }
}
