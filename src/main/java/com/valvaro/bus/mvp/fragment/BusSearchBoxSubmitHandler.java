package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusSearchBoxSubmitHandler implements c_2 {
    private final BusSearchBoxFragment fragment;

    private BusSearchBoxSubmitHandler(BusSearchBoxFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusSearchBoxFragment fragment) {
        return new BusSearchBoxSubmitHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusSearchBoxFragment.onSubmit(this.fragment, (Void) o);
    }
}
