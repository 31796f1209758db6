/*
 * Adapts the static CalendarActivity.clear to an RxJava Action1, so each Void emission calls clear
 * with the bound activity and that value.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class ClearAction implements Action1<Void> {
    private final CalendarActivity activity;

    private ClearAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(CalendarActivity item) {
        return new ClearAction(item);
    }

    @Override
    public void call(Void ignored) {
        CalendarActivity.clear(activity, ignored);
    }
}
