/*
 * An Action1 bound to a BusListingFragment. Each emission is cast to BusListingRtcMetaData and
 * passed with the fragment to BusListingFragment.updateRtcView. A value of any other type fails
 * the cast.
 */
package com.valvaro.bus.mvp.fragment;

import com.valvaro.bus.mvp.model.listing.BusListingRtcMetaData;

final class ListingRtcAction implements rx.functions.Action1 {

    private final BusListingFragment fragment;

    private ListingRtcAction(final BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFragment fragment) {
        return new ListingRtcAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFragment.updateRtcView(fragment, (BusListingRtcMetaData) o);
    }
}
