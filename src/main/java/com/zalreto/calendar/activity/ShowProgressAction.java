/*
 * Turns a Boolean stream into calls of the static CalendarActivity.showProgress, each with the
 * bound activity and the emitted Boolean, passed through unchanged.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class ShowProgressAction implements Action1<Boolean>
{
    private final CalendarActivity activity;

    private ShowProgressAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Boolean> create(CalendarActivity item) {
        return new ShowProgressAction(item);
    }

    @Override
    public void call(Boolean ignored) {
        CalendarActivity.showProgress(activity, ignored);
    }
}
