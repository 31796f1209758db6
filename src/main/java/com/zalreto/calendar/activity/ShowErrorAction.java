/*
 * Turns a Boolean stream into calls of the static CalendarActivity.showError, passing the bound
 * activity and each emitted Boolean unchanged, so showError decides what the flag means.
 */
package com.zalreto.calendar.activity;

import rx.functions.Action1;

final class ShowErrorAction implements Action1<Boolean> {
    private final CalendarActivity activity;

    private ShowErrorAction(CalendarActivity activity) {
        this.activity = activity;
    }

    public static Action1<Boolean> create(CalendarActivity item) {
        return new ShowErrorAction(item);
    }

    @Override
    public void call(Boolean ignored) {
        CalendarActivity.showError(activity, ignored);
    }
}
