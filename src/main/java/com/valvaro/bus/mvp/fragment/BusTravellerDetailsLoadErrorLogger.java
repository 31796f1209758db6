package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusTravellerDetailsLoadErrorLogger implements c_2 {
    private static final BusTravellerDetailsLoadErrorLogger INSTANCE = new BusTravellerDetailsLoadErrorLogger();

    private BusTravellerDetailsLoadErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.logLoadError((Throwable) o);
    }
}
