package com.valvaro.bus.mvp.fragment;

import com.valvaro.bus.mvp.model.listing.BusListingClickedItem;
import i.d.c_2;

final class BusListingItemClickHandler implements c_2 {
    private final BusListingFragment fragment;

    private BusListingItemClickHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(BusListingFragment fragment) {
        return new BusListingItemClickHandler(fragment);
    }

    @Override
    public void call(Object o) {
        BusListingFragment.onBusClicked(this.fragment, (BusListingClickedItem) o);
    }
}
