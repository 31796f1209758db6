package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxInitErrorLogger implements c_2 {
    private static final BusSearchBoxInitErrorLogger INSTANCE = new BusSearchBoxInitErrorLogger();

    private BusSearchBoxInitErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logInitError((Throwable) o);
    }
}
