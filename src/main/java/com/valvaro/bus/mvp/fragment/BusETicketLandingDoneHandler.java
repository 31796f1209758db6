/*
 * Action1 bound to one BusETicketLandingFragment that forwards each emission to the static
 * BusETicketLandingFragment.onDone.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusETicketLandingDoneHandler implements Action1 {
    private final BusETicketLandingFragment fragment;

    private BusETicketLandingDoneHandler(BusETicketLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusETicketLandingFragment fragment) {
        return new BusETicketLandingDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // Only null survives the Void cast; any other object throws ClassCastException.
        BusETicketLandingFragment.onDone(this.fragment, (Void) o);
    }
}
