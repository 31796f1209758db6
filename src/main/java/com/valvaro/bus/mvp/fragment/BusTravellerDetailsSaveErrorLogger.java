package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusTravellerDetailsSaveErrorLogger implements c_2 {
    private static final BusTravellerDetailsSaveErrorLogger INSTANCE = new BusTravellerDetailsSaveErrorLogger();

    private BusTravellerDetailsSaveErrorLogger() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.logSaveError((Throwable) o);
    }
}
