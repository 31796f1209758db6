package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxClearErrorLogger implements c_2 {
    private static final BusSearchBoxClearErrorLogger INSTANCE = new BusSearchBoxClearErrorLogger();

    private BusSearchBoxClearErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logDestinationError((Throwable) o);
    }
}
