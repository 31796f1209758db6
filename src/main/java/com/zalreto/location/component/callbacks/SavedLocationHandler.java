/*
 * RxJava Action1 forwarding each CalendarRequest.Location, with the held presenter, to
 * LocationSearchActivity.onRecentSearchPicked; the cast happens at call time, so a value of
 * another type fails there with ClassCastException.
 */
package com.zalreto.location.component.callbacks;

import com.zalreto.calendar.model.CalendarRequest;

final class SavedLocationHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private SavedLocationHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new SavedLocationHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onRecentSearchPicked(presenter, (CalendarRequest.Location)value);
    }
}
