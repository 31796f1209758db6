package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxResetHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxResetHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxResetHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onReset(this.fragment, (Void) o);
    }
}
