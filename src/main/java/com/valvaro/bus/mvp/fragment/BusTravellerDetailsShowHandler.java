package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusTravellerDetailsShowHandler implements c_2 {
    private final BusTravellerDetailsFragment fragment;

    private BusTravellerDetailsShowHandler(BusTravellerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusTravellerDetailsFragment fragment) {
        return new BusTravellerDetailsShowHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusTravellerDetailsFragment.onShow(this.fragment, (Void) o);
    }
}
