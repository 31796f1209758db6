package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxUpdateHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxUpdateHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxUpdateHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onUpdate(this.fragment, (Void) o);
    }
}
