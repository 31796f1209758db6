/*
 * A shared, stateless Action1 that casts each emitted value to Throwable and logs it under
 * BusETicketLandingFragment's simple class name. getInstance returns the one INSTANCE every time.
 */
package com.valvaro.bus.mvp.fragment;

final class ETicketLandingErrorAction implements rx.functions.Action1 {

    private static final ETicketLandingErrorAction INSTANCE = new ETicketLandingErrorAction();

    private ETicketLandingErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object o) {
        com.zalreto.utilities.Logger.logThrowable(BusETicketLandingFragment.class.getSimpleName(), (Throwable) o);
    }
}
