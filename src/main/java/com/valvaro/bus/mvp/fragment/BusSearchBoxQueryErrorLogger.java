package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxQueryErrorLogger implements c_2 {
    private static final BusSearchBoxQueryErrorLogger INSTANCE = new BusSearchBoxQueryErrorLogger();

    private BusSearchBoxQueryErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logSourceError((Throwable) o);
    }
}
