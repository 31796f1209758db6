package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusCancellationRetryErrorLogger implements c_2 {
    private static final BusCancellationRetryErrorLogger INSTANCE = new BusCancellationRetryErrorLogger();

    private BusCancellationRetryErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logRetryError((Throwable) o);
    }
}
