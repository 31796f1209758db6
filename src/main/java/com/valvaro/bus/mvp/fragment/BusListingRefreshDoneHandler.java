package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingRefreshDoneHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingRefreshDoneHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingRefreshDoneHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onRefreshDone(this.fragment, (Void) o);
    }
}
