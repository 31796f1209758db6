/*
 * RxJava Func1 that turns a list of Holiday items into a list of Date values by delegating to the
 * static CalendarActivity.extractEventDates with the bound activity. The result is whatever that
 * method returns.
 */
package com.zalreto.calendar.activity;

import com.zalreto.calendar.model.Holiday;

import rx.functions.Func1;

import java.util.Date;
import java.util.List;

final class ToDisplayList implements Func1<List<Holiday>, List<Date>> {
    private final CalendarActivity activity;

    private ToDisplayList(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Func1<List<Holiday>, List<Date>> create(CalendarActivity selection) {
        return new ToDisplayList(selection);
    }

    @Override
    public List<Date> call(List<Holiday> items) {
        return CalendarActivity.extractEventDates(activity, items);
    }
}
