package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingSaveDoneHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingSaveDoneHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingSaveDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onSaveDone(this.fragment, (Void) o);
    }
}
