/*
 * Wraps the static CalendarActivity.dismiss as an RxJava Action1, so each Void emission calls it
 * with the bound activity and the emitted value.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class DismissAction implements Action1<Void> {
    private final CalendarActivity activity;

    private DismissAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(CalendarActivity item) {
        return new DismissAction(item);
    }

    @Override
    public void call(Void ignored) {
        CalendarActivity.dismiss(activity, ignored);
    }
}
