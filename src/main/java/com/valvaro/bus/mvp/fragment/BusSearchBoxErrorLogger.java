package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxErrorLogger implements c_2 {
    private static final BusSearchBoxErrorLogger INSTANCE = new BusSearchBoxErrorLogger();

    private BusSearchBoxErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logSwapError((Throwable) o);
    }
}
