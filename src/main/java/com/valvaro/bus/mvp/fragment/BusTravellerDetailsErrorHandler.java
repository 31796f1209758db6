package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusTravellerDetailsErrorHandler implements c_2 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsErrorHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.onError(this.fragment, (Throwable) o);
    }
}
