package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxRefreshHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxRefreshHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxRefreshHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onRefresh(this.fragment, (Void) o);
    }
}
