package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxSyncErrorLogger implements c_2 {
    private static final BusSearchBoxSyncErrorLogger INSTANCE = new BusSearchBoxSyncErrorLogger();

    private BusSearchBoxSyncErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logClickError((Throwable) o);
    }
}
