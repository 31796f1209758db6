/*
 * Passes each emitted CalendarRequest.Location to the captured suggested-cities fragment's
 * onLocationSelected; the fragment is bound once in create and never changes for this action.
 */
package com.zalreto.location.component.fragment;

import com.zalreto.calendar.model.CalendarRequest;

final class SuggestedCitiesLocationAction implements rx.functions.Action1 {
  private final BaseSuggestedCitiesFragment fragment;

  private SuggestedCitiesLocationAction(BaseSuggestedCitiesFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(BaseSuggestedCitiesFragment fragment) {
    return new SuggestedCitiesLocationAction(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onLocationSelected((CalendarRequest.Location) o);
  }
}
