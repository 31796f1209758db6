/*
 * A single shared, stateless Rx error callback that casts each received value to Throwable and
 * passes it to SeatDialog.logThrowable.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class SeatErrorAction implements Action1 {

    private static final SeatErrorAction INSTANCE = new SeatErrorAction();

    private SeatErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        SeatDialog.logThrowable((Throwable) value);
    }
}
