/*
 * An Action1 bound to a BusListingFilterFragment. Each emission, cast to Void, is passed with the
 * fragment to BusListingFilterFragment.applyFilter. Instances are built only through create.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingFilterApplyAction implements rx.functions.Action1 {

    private final BusListingFilterFragment fragment;

    private ListingFilterApplyAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFilterFragment fragment) {
        return new ListingFilterApplyAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFilterFragment.applyFilter(fragment, (Void) o);
    }
}
