/*
 * Stateless shared error handler for departure-time click streams; it casts each emitted object to
 * Throwable and logs it.
 */
package com.valvaro.bus.listing.filters;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        DepartureTimeFilterViewHolder.logError((Throwable) o);
    }
}
