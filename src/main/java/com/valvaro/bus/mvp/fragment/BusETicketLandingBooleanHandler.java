package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusETicketLandingBooleanHandler implements c_2 {
    private final BusETicketLandingFragment fragment;

    private BusETicketLandingBooleanHandler(BusETicketLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusETicketLandingFragment fragment) {
        return new BusETicketLandingBooleanHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusETicketLandingFragment.onBooleanChanged(this.fragment, (Boolean) o);
    }
}
