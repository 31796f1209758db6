package com.zalreto.location.component.callbacks;

import com.zalreto.calendar.model.CalendarRequest;

final class SavedLocationHandler implements i.d.c_2 {
    private final LocationSearchActivity presenter;

    private SavedLocationHandler(LocationSearchActivity presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2 create(LocationSearchActivity presenter) {
        return new SavedLocationHandler(presenter);
    }

    @Override
    public void call(Object value) {
        // Casts to CalendarRequest.Location and forwards it with the presenter; other non-null
        // types throw ClassCastException.
        LocationSearchActivity.access$4300(presenter, (CalendarRequest.Location)value);
    }
}
