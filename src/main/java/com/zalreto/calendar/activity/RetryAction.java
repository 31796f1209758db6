/*
 * Wraps the static CalendarActivity.retry as an Action1. create binds an activity, and each Void
 * emission calls retry with it and that value.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class RetryAction implements Action1<Void> {
    private final CalendarActivity activity;

    private RetryAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(CalendarActivity item) {
        return new RetryAction(item);
    }

    @Override
    public void call(Void ignored) {
        CalendarActivity.retry(activity, ignored);
    }
}
