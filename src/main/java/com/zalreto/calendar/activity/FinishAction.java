/*
 * RxJava Action1 that calls finish on the bound CalendarActivity for each Void emission. The
 * emitted value itself is not used.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class FinishAction implements Action1<Void> {
    private final CalendarActivity activity;

    private FinishAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Void> create(CalendarActivity item) {
        return new FinishAction(item);
    }

    @Override
    public void call(Void ignored) {
        activity.finish();
    }
}
