package com.zalreto.location.component.fragment;

/**
 * Shows the fragment's error state for a failure; the input must be a Throwable.
 */
final class RecentSearchesErrorHandler implements i.d.c_2 {
  private final BaseRecentSearchesFragment fragment;

  private RecentSearchesErrorHandler(BaseRecentSearchesFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(BaseRecentSearchesFragment fragment) {
    return new RecentSearchesErrorHandler(fragment);
  }

  @Override
  public void call(Object o) {
    BaseRecentSearchesFragment.showErrorState(fragment, (Throwable) o);
  }
}
