package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusETicketLandingDoneHandler implements c_2 {
    private final BusETicketLandingFragment fragment;

    private BusETicketLandingDoneHandler(BusETicketLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusETicketLandingFragment fragment) {
        return new BusETicketLandingDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusETicketLandingFragment.onDone(this.fragment, (Void) o);
    }
}
