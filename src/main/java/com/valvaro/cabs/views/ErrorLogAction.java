/*
 * Stateless singleton used as an RxJava error callback; each error it receives is cast to
 * Throwable and passed to UpcomingRideViewHolder.logError.
 */
package com.valvaro.cabs.views;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private final static ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        UpcomingRideViewHolder.logError((Throwable) o);
    }
}
