/*
 * RxJava Action1 that casts each received value to CalendarRequest.Location and passes it, with
 * the held presenter, to LocationSearchActivity.onSearchResultPicked; it keeps no other state
 * between calls.
 */
package com.zalreto.location.component.callbacks;

import com.zalreto.calendar.model.CalendarRequest;

final class SelectedLocationHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private SelectedLocationHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new SelectedLocationHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onSearchResultPicked(presenter, (CalendarRequest.Location)value);
    }
}
