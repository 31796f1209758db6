/*
 * Action1 bound to one BusListingFragment that casts each emitted value to BusListingClickedItem
 * and passes it to the static BusListingFragment.onBusClicked.
 */
package com.valvaro.bus.mvp.fragment;

import com.valvaro.bus.mvp.model.listing.BusListingClickedItem;
import rx.functions.Action1;

final class BusListingItemClickHandler implements Action1 {
    private final BusListingFragment fragment;

    private BusListingItemClickHandler(BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BusListingFragment fragment) {
        return new BusListingItemClickHandler(fragment);
    }

    @Override
    public void call(Object o) {
        // An emission of another type throws ClassCastException before onBusClicked is reached.
        BusListingFragment.onBusClicked(this.fragment, (BusListingClickedItem) o);
    }
}
