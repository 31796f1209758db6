package com.zalreto.location.component.fragment;

final class RecentSearchesErrorAction implements i.d.c_2 {
  /**
   * Stateless, so one shared instance serves every subscription.
   */
  private static final RecentSearchesErrorAction INSTANCE = new RecentSearchesErrorAction();

  private RecentSearchesErrorAction() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    BaseRecentSearchesFragment.logError((Throwable) o);
  }
}
