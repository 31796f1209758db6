/*
 * Wraps the static CalendarActivity.refresh as an RxJava Action1, calling it with the bound
 * activity and each emitted Void value, passed on unchanged.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class RefreshAction implements Action1<Void> {
    private final CalendarActivity activity;

    private RefreshAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(CalendarActivity item) {
        return new RefreshAction(item);
    }

    @Override
    public void call(Void ignored) {
        CalendarActivity.refresh(activity, ignored);
    }
}
