/*
 * One shared instance holds no state; each call casts the emitted Object to Throwable for
 * BusCancellationChargesView.logError, so any non-Throwable value fails the cast.
 */
package com.valvaro.bus.mvp.view;

final class CancellationChargesErrorAction implements rx.functions.Action1 {


    private static final CancellationChargesErrorAction INSTANCE = new CancellationChargesErrorAction();

    private CancellationChargesErrorAction() { }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object aThrowable) {
        BusCancellationChargesView.logError((Throwable) aThrowable);
    }
}
