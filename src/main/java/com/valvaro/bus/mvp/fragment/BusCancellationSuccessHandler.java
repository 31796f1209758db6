package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusCancellationSuccessHandler implements c_2 {
    private final BusCancellationFragment fragment;

    private BusCancellationSuccessHandler(BusCancellationFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusCancellationFragment fragment) {
        return new BusCancellationSuccessHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusCancellationFragment.onSuccess(this.fragment, (Void) o);
    }
}
