/*
 * Hands each emitted CalendarRequest.Location to the captured search result fragment's
 * onLocationSelected; values of other types throw ClassCastException, while a null passes the cast
 * and arrives as null.
 */
package com.zalreto.location.component.fragment;

import com.zalreto.calendar.model.CalendarRequest;

final class SearchResultLocationAction implements rx.functions.Action1 {
  private final BaseSearchResultFragment fragment;

  private SearchResultLocationAction(BaseSearchResultFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseSearchResultFragment fragment) {
    return new SearchResultLocationAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onLocationSelected((CalendarRequest.Location) o);
  }
}
