/*
 * An Action1 bound to a BusListingFilterFragment. Each emission, cast to Void, is passed with the
 * fragment to BusListingFilterFragment.onClearClick. Instances are built only through create.
 */
package com.valvaro.bus.mvp.fragment;

final class ListingFilterClearAction implements rx.functions.Action1 {

    private final BusListingFilterFragment fragment;

    private ListingFilterClearAction(final BusListingFilterFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(final BusListingFilterFragment fragment) {
        return new ListingFilterClearAction(fragment);
    }

    @Override
    public void call(final Object o) {
        BusListingFilterFragment.onClearClick(fragment, (Void) o);
    }
}
