package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingDeleteErrorHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingDeleteErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingDeleteErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onDeleteError(this.fragment, (Throwable) o);
    }
}
