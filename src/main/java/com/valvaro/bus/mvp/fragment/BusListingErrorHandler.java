package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingErrorHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onError(this.fragment, (Throwable) o);
    }
}
