package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusCancellationDoneHandler implements c_2 {
    private final BusCancellationFragment fragment;

    private BusCancellationDoneHandler(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusCancellationFragment fragment) {
        return new BusCancellationDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.onDone(this.fragment, (Void) o);
    }
}
