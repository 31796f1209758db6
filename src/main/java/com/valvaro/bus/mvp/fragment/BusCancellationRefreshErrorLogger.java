package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusCancellationRefreshErrorLogger implements c_2 {
    private static final BusCancellationRefreshErrorLogger INSTANCE = new BusCancellationRefreshErrorLogger();

    private BusCancellationRefreshErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logRefreshError((Throwable) o);
    }
}
