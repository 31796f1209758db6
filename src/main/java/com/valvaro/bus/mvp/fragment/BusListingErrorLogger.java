package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingErrorLogger implements c_2 {
    private static final BusListingErrorLogger INSTANCE = new BusListingErrorLogger();

    private BusListingErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusListingFragment.logException((Throwable) o);
    }
}
