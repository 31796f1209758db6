package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusCancellationCloseErrorLogger implements c_2 {
    private static final BusCancellationCloseErrorLogger INSTANCE = new BusCancellationCloseErrorLogger();

    private BusCancellationCloseErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logCloseError((Throwable) o);
    }
}
