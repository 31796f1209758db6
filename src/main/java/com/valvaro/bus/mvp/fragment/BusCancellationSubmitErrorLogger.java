package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusCancellationSubmitErrorLogger implements c_2 {
    private static final BusCancellationSubmitErrorLogger INSTANCE = new BusCancellationSubmitErrorLogger();

    private BusCancellationSubmitErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.logSubmitError((Throwable) o);
    }
}
