/*
 * RxJava Action1 that passes each emitted Holiday, without checks, to trackHolidayItem on the
 * bound CalendarActivity. Because the constructor is private, create is the only way to build one.
 */
package com.zalreto.calendar.activity;

import com.zalreto.calendar.model.Holiday;

import rx.functions.Action1;

final class SelectEventAction implements Action1<Holiday> {
    private final CalendarActivity activity;

    private SelectEventAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Holiday> create(CalendarActivity item) {
        return new SelectEventAction(item);
    }

    @Override
    public void call(Holiday model) {
        activity.trackHolidayItem(model);
    }
}
