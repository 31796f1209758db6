package com.zalreto.location.component.fragment;

final class SearchResultErrorAction implements i.d.c_2 {
  /**
   * Stateless, so one shared instance serves every subscription.
   */
  private static final SearchResultErrorAction INSTANCE = new SearchResultErrorAction();

  private SearchResultErrorAction() {
  }

  public static i.d.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    BaseSearchResultFragment.logError((Throwable) o);
  }
}
