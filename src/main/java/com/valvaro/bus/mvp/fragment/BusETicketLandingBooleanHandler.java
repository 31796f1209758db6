/*
 * Action1 bound to one BusETicketLandingFragment that casts each emitted value to Boolean and
 * passes it to the static BusETicketLandingFragment.onBooleanChanged.
 */
package com.valvaro.bus.mvp.fragment;

import rx.functions.Action1;

final class BusETicketLandingBooleanHandler implements Action1 {
    private final BusETicketLandingFragment fragment;

    private BusETicketLandingBooleanHandler(BusETicketLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusETicketLandingFragment fragment) {
        return new BusETicketLandingBooleanHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // A null emission passes the cast and reaches the fragment method as a null Boolean.
        BusETicketLandingFragment.onBooleanChanged(this.fragment, (Boolean) o);
    }
}
