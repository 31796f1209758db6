package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxLoadErrorLogger implements c_2 {
    private static final BusSearchBoxLoadErrorLogger INSTANCE = new BusSearchBoxLoadErrorLogger();

    private BusSearchBoxLoadErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.logFilterError((Throwable) o);
    }
}
