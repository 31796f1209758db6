package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxDismissHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxDismissHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxDismissHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onDismiss(this.fragment, (Void) o);
    }
}
