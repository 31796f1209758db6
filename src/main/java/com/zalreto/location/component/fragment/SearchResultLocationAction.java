package com.zalreto.location.component.fragment;

import com.zalreto.calendar.model.CalendarRequest;

/**
 * Passes the chosen search-result location on; input must be a CalendarRequest.Location or the
 * cast throws.
 */
final class SearchResultLocationAction implements i.d.c_2 {
  private final BaseSearchResultFragment fragment;

  private SearchResultLocationAction(BaseSearchResultFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(BaseSearchResultFragment fragment) {
    return new SearchResultLocationAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onLocationSelected((CalendarRequest.Location) o);
  }
}
