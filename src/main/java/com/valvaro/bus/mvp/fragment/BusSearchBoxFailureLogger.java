package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxFailureLogger implements c_2 {
    private static final BusSearchBoxFailureLogger INSTANCE = new BusSearchBoxFailureLogger();

    private BusSearchBoxFailureLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logPickerError((Throwable) o);
    }
}
