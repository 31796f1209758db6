package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusBookingsDetailErrorLogger implements c_2 {
    private static final BusBookingsDetailErrorLogger INSTANCE = new BusBookingsDetailErrorLogger();

    private BusBookingsDetailErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusBookingsDetailFragment.onError((Throwable) o);
    }
}
