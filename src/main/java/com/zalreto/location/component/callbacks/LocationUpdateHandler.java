/*
 * RxJava Action1 that passes each CalendarRequest.Location it receives, with the held presenter,
 * to LocationSearchActivity.onSuggestedCityPicked; its input type matches what the city adapters
 * emit on their click subjects.
 */
package com.zalreto.location.component.callbacks;

import com.zalreto.calendar.model.CalendarRequest;

final class LocationUpdateHandler implements rx.functions.Action1 {
    private final LocationSearchActivity presenter;

    private LocationUpdateHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LocationSearchActivity presenter) {
        return new LocationUpdateHandler(presenter);
    }

    @Override
    public void call(Object value) {
        LocationSearchActivity.onSuggestedCityPicked(presenter, (CalendarRequest.Location)value);
    }
}
