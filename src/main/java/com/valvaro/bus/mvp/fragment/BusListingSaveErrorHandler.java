package com.valvaro.bus.mvp.fragment;

import i.d.c_2;

final class BusListingSaveErrorHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingSaveErrorHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingSaveErrorHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onSaveError(this.fragment, (Throwable) o);
    }
}
