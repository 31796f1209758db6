/*
 * An Action1 bound to a BusListingFilterFragment. Each emission, cast to Void, is passed with the
 * fragment to BusListingFilterFragment.resetFilters. Instances are built only through create.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingFilterResetAction implements rx.functions.Action1 {

    private final BusListingFilterFragment fragment;

    private ListingFilterResetAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFilterFragment fragment) {
        return new ListingFilterResetAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFilterFragment.resetFilters(fragment, (Void) o);
    }
}
