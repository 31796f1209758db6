package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusTravellerDetailsErrorLogger implements c_2 {
    private static final BusTravellerDetailsErrorLogger INSTANCE = new BusTravellerDetailsErrorLogger();

    private BusTravellerDetailsErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.logError((Throwable) o);
    }
}
