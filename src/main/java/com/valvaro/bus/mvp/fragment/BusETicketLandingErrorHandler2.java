/*
 * Provides one shared RxJava Action1 that takes an error emitted by a stream and logs it under the
 * fragment's simple class name.
 */
package com.valvaro.bus.mvp.fragment;

final class BusETicketLandingErrorHandler2 implements rx.functions.Action1 {
    private static final BusETicketLandingErrorHandler2 INSTANCE;

    static
    {
        INSTANCE = new com.valvaro.bus.mvp.fragment.BusETicketLandingErrorHandler2();
    }

    private BusETicketLandingErrorHandler2()
    {
        return;
    }

    public static rx.functions.Action1 getInstance()
    {
        return com.valvaro.bus.mvp.fragment.BusETicketLandingErrorHandler2.INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        // The cast assumes the emitted object is a Throwable, and any other type raises
        // ClassCastException here.
        com.zalreto.utilities.Logger.logThrowable(BusETicketLandingFragment.class.getSimpleName(), ((Throwable) error));
        return;
    }
}
