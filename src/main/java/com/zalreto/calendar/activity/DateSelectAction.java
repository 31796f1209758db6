/*
 * RxJava Action1 that passes each emitted Date, unchecked and unchanged, to onDateSelected on the
 * CalendarActivity given to create.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

import java.util.Date;

final class DateSelectAction implements Action1<Date> {
    private final CalendarActivity activity;

    private DateSelectAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Date> create(CalendarActivity item) {
        return new DateSelectAction(item);
    }

    @Override
    public void call(Date ignored) {
        activity.onDateSelected(ignored);
    }
}
