package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusETicketLandingErrorLogger implements c_2 {
    private static final BusETicketLandingErrorLogger INSTANCE = new BusETicketLandingErrorLogger();

    private BusETicketLandingErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusETicketLandingFragment.logCallOperatorError((Throwable) o);
    }
}
