package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxRenderHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxRenderHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxRenderHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onRender(this.fragment, (Void) o);
    }
}
