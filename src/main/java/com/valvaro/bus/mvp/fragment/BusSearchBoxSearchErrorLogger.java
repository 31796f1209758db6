package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxSearchErrorLogger implements c_2 {
    private static final BusSearchBoxSearchErrorLogger INSTANCE = new BusSearchBoxSearchErrorLogger();

    private BusSearchBoxSearchErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logDateError((Throwable) o);
    }
}
