package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxShowHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxShowHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxShowHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onShow(this.fragment, (Void) o);
    }
}
