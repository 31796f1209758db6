/*
 * Lets a stream of Void events drive the static CalendarActivity.reload: each emission calls it
 * with the activity given to create and that value.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class ReloadAction implements Action1<Void> {
    private final CalendarActivity activity;

    private ReloadAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(CalendarActivity item) {
        return new ReloadAction(item);
    }

    @Override
    public void call(Void ignored) {
        CalendarActivity.reload(activity, ignored);
    }
}
