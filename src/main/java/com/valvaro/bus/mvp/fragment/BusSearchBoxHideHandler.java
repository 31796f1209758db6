package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxHideHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxHideHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxHideHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onHide(this.fragment, (Void) o);
    }
}
