/*
 * A single shared, stateless Rx error callback that casts each value to Throwable and passes it to
 * SeatDialog.logError.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class SeatLogAction implements Action1 {

    private static final SeatLogAction INSTANCE = new SeatLogAction();

    private SeatLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        SeatDialog.logError((Throwable) value);
    }
}
