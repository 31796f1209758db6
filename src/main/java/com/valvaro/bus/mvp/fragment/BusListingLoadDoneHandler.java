package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingLoadDoneHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingLoadDoneHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingLoadDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onLoadDone(this.fragment, (Void) o);
    }
}
