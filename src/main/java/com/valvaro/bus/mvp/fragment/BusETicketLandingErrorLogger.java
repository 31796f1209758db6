/*
 * Shared Action1 with no state that logs each Throwable through Logger.logThrowable, with the
 * simple class name of BusETicketLandingFragment as the tag.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusETicketLandingErrorLogger implements Action1 {
    private static final BusETicketLandingErrorLogger INSTANCE = new BusETicketLandingErrorLogger();

    private BusETicketLandingErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // getSimpleName yields "BusETicketLandingFragment", without the package prefix.
        com.zalreto.utilities.Logger.logThrowable(BusETicketLandingFragment.class.getSimpleName(), (Throwable) o);
    }
}
