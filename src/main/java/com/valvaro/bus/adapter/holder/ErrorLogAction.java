/*
 * A single shared RxJava error callback that casts each emitted object to Throwable and logs it
 * through SeatPriceViewHolder.logError.
 */
package com.valvaro.bus.adapter.holder;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction instance = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        SeatPriceViewHolder.logError((Throwable) throwable);
    }
}
