package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxSelectHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxSelectHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxSelectHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onSelect(this.fragment, (Void) o);
    }
}
