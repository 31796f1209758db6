/*
 * An Action1 bound to a BusListingFragment. Each emission, cast to Void, is passed with the
 * fragment to BusListingFragment.refreshListing. Instances are built only through create.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingRefreshAction implements rx.functions.Action1 {

    private final BusListingFragment fragment;

    private ListingRefreshAction(final BusListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFragment fragment) {
        return new ListingRefreshAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFragment.refreshListing(fragment, (Void) o);
    }
}
