package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxSelectErrorHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxSelectErrorHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxSelectErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onSelectError(this.fragment, (Throwable) o);
    }
}
