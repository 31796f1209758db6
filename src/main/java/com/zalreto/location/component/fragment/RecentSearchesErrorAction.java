/*
 * Logs stream errors through the static BaseRecentSearchesFragment.logError; holding no fragment,
 * it has no state, so getInstance always returns one shared instance.
 */
package com.zalreto.location.component.fragment;

final class RecentSearchesErrorAction implements rx.functions.Action1 {
  private static final RecentSearchesErrorAction INSTANCE = new RecentSearchesErrorAction();

  private RecentSearchesErrorAction() {
  }

  public static rx.functions.Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    BaseRecentSearchesFragment.logError((Throwable) o);
  }
}
