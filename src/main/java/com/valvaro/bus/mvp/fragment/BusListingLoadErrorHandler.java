package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingLoadErrorHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingLoadErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingLoadErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onLoadError(this.fragment, (Throwable) o);
    }
}
