package com.valvaro.bus.mvp.view;

/**
 * Shared stateless handler that logs stream errors through BusCancellationChargesView.logError.
 */
final class CancellationChargesErrorAction implements i.d.c_2 {


    private static final CancellationChargesErrorAction INSTANCE = new CancellationChargesErrorAction();

    private CancellationChargesErrorAction() { }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object aThrowable) {
        BusCancellationChargesView.logError((Throwable) aThrowable);
    }
}
