/*
 * Delivers each emitted CalendarRequest.Location to the captured recent-searches fragment's
 * onLocationSelected; the stream must carry that model type or a subtype, or the cast throws
 * ClassCastException.
 */
package com.zalreto.location.component.fragment;

import com.zalreto.calendar.model.CalendarRequest;

final class RecentSearchesLocationAction implements rx.functions.Action1 {
  private final BaseRecentSearchesFragment fragment;

  private RecentSearchesLocationAction(BaseRecentSearchesFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseRecentSearchesFragment fragment) {
    return new RecentSearchesLocationAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onLocationSelected((CalendarRequest.Location) o);
  }
}
